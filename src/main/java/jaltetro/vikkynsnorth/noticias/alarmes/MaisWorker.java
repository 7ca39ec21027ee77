/*
 * A process-wide static field; it keeps the last value AlarmReceiver set.
 */
package jaltetro.vikkynsnorth.noticias.alarmes;

/**
 * Holds the package name that VerifyRegistrationTask and VerifyLinkTask post as "pacote". AlarmReceiver
 * sets it before it starts the tasks.
 */
public class MaisWorker {
    public static String appPackage = "";
}
