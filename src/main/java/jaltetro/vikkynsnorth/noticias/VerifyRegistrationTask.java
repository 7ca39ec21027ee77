/*
 * Fetches the app's registration value from a backend in the background, stores it in preferences
 * and then starts VerifyLinkTask with the same context, so this chain fetches the registration
 * before the link. The reply is read and parsed the same way as in VerifyLinkTask, with registro
 * in place of link.
 */
package jaltetro.vikkynsnorth.noticias;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import jaltetro.vikkynsnorth.noticias.alarmes.MaisWorker;

public class VerifyRegistrationTask extends AsyncTask<Void, Void, String> {

    ArrayList<NameValuePair> requestParams = new ArrayList<>();
    final String url = "https://news-backend.example/verifica_registro.php";
    /**
     * Static and shared by every instance; it holds the raw reply, then the extracted value.
     */
    public static String lastResult = ("");
    @SuppressLint("StaticFieldLeak")
    public Context context;

    @Override
    protected String doInBackground(Void... arg0) {
        InputStream is = null;
        try {
            org.apache.http.client.HttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();
            org.apache.http.client.methods.HttpPost httpPost = new org.apache.http.client.methods.HttpPost(url);
            requestParams = new ArrayList<>(1);
            // Posts one form field, pacote, with the value of MaisWorker.appPackage.
            requestParams.add(new BasicNameValuePair("pacote", MaisWorker.appPackage));
            httpPost.setEntity(new UrlEncodedFormEntity( requestParams ));
            is = httpClient.execute(httpPost).getEntity().getContent();
        } catch (Exception e) {
        }
        // A failed request leaves is null, so the read fails into the empty catch and lastResult
        // keeps its earlier value.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.ISO_8859_1), 8);
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }
            lastResult = sb.toString();
        } catch (Exception e) {
        } finally {
            try {
                is.close();
            } catch (Exception e) {
            }
        }
        lastResult = extractRegistration(lastResult);
        // Only a non-empty result overwrites the stored registration, so a failed or malformed
        // reply keeps the old one.
        if (!TextUtils.isEmpty(lastResult)) {
            AppPreferences.getInstance(context).setRegistration(lastResult);
        }
        return lastResult;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        lastResult = result;
        // Runs on the main thread after the background work, which is where AsyncTask requires
        // execute to be called.
        startLinkVerification();
    }
    private void startLinkVerification() {
        VerifyLinkTask task = new VerifyLinkTask();
        task.context = context;
        task.execute();
    }

    // Returns the text after the success prefix, up to the closing "}]}
    private String extractRegistration(String value) {
        int len = value.length();
        String painel = ("Conectado com Sucesso{\"data\":[{\"registro\":\"");
        String splitPainel = "";
        String splitRegistration = "";
        String finalPainel = "\"}]}";
        int posicao = 0;
        // Everything after an exact leading prefix is kept; a reply that does not start with the
        // prefix yields an empty string.
        if (len > 0) {
            for (int i = 0; i < value.length(); i++) {
                if (splitPainel.equals(painel)) {
                    splitRegistration = splitRegistration + value.charAt(i);
                } else {
                    splitPainel = splitPainel + value.charAt(i);
                }
            }
            value = splitRegistration;
        }
        String finalValue = "";
        // Without the closing marker the reply is incomplete, and the result is empty.
        if (value.contains(finalPainel)) {
            // Stops at the first closing marker, which the contains check guarantees; for the
            // remainder abc"}]} the result is abc.
            for (int i = posicao; i <= value.length(); i++) {
                String painel03 = String.valueOf(value.charAt(i));
                painel03 = painel03 + String.valueOf(value.charAt(i + 1));
                painel03 = painel03 + String.valueOf(value.charAt(i + 2));
                painel03 = painel03 + String.valueOf(value.charAt(i + 3));
                if (painel03.equals(finalPainel)) {
                    break;
                }
                finalValue = finalValue + value.charAt(i);
            }
        }
        value = finalValue;
        return value;
    }
}
