// Stand-in for the User Messaging Platform's FormError: an error that a consent step reports,
// with a() its code and b() its message.
package ump;

public class FormError {
    private final int code;
    private final String message;

    public FormError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
