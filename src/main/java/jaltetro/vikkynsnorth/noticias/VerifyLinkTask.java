/*
 * Fetches the app's current link from a backend in the background and stores it in preferences.
 * doInBackground posts the package name, reads the whole reply, cuts the link out with extractLink
 * and undoes escaped slashes with unescapeSlashes. For a non-empty result it updates the stored
 * link, and it sets the update flag when that link differs from the first one saved. context must
 * be set before execute.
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

public class VerifyLinkTask extends AsyncTask<Void, Void, String> {

    ArrayList<NameValuePair> requestParams = new ArrayList<>();
    final String url = "https://news-backend.example/verifica_link.php";
    /**
     * Shared by every instance; it holds the raw reply, then the extracted link, then the
     * unescaped link.
     */
    public static String lastResult = ("");
    @SuppressLint("StaticFieldLeak")
    Context context;

    @Override
    protected String doInBackground(Void... arg0) {
        InputStream is = null;
        try {
            org.apache.http.client.HttpClient httpClient = new org.apache.http.impl.client.DefaultHttpClient();
            org.apache.http.client.methods.HttpPost httpPost = new org.apache.http.client.methods.HttpPost(url);
            requestParams = new ArrayList<>(1);
            requestParams.add(new BasicNameValuePair("pacote", MaisWorker.appPackage));
            httpPost.setEntity(new UrlEncodedFormEntity( requestParams ));
            is = httpClient.execute(httpPost).getEntity().getContent();
        } catch (Exception e) {
        }
        // If the request failed, is stays null, so the reader cannot be built and the empty catch
        // skips to finally, leaving lastResult unchanged.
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
        lastResult = extractLink(lastResult);
        lastResult = unescapeSlashes(lastResult);
        if (!TextUtils.isEmpty(lastResult)) {

            if (TextUtils.isEmpty(AppPreferences.getInstance(context).getLink())) {
            }

            // The link is stored whenever the result is non-empty, but savedLink is filled only
            // the first time, so it keeps the earliest link received.
            AppPreferences.getInstance(context).setLink( lastResult );

            if (TextUtils.isEmpty(AppPreferences.getInstance(context).getSavedLink())) {
                AppPreferences.getInstance(context).setSavedLink( lastResult );
            }

            // A later link that differs from the saved one sets the update flag to Sim, which
            // AppOpenManager reads to hold back its ads.
            if (!AppPreferences.getInstance(context).getLink().equals(AppPreferences.getInstance(context).getSavedLink())) {
                AppPreferences.getInstance(context).setLink( lastResult );
                AppPreferences.getInstance(context).setUpdateFlag( "Sim" );
            }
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
    }

    // Returns the text after the success prefix, up to the closing "}]}
    private String extractLink(String value) {
        int len = value.length();
        String painel = ("Conectado com Sucesso{\"data\":[{\"link\":\"");
        String splitPainel = "";
        String splitLink = "";
        String finalPainel = "\"}]}";
        int posicao = 0;
        // The prefix must start the reply: splitPainel grows from the first character, and once it
        // equals painel every later character goes to splitLink. If the reply starts any other
        // way, splitLink stays empty.
        if (len > 0) {
            for (int i = 0; i < value.length(); i++) {
                if (splitPainel.equals(painel)) {
                    splitLink = splitLink + value.charAt(i);
                } else {
                    splitPainel = splitPainel + value.charAt(i);
                }
            }
            value = splitLink;
        }
        String finalValue = "";
        // Without the closing marker the reply is incomplete, and the result is empty.
        if (value.contains(finalPainel)) {
            // Copies characters until the four-character window equals the closing marker. The
            // contains check guarantees a match, so the window never reads past the end; for the
            // remainder a\/b"}]} the result is a\/b.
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

    // Turns every escaped "\/" into "/"
    private String unescapeSlashes(String value) {
        String unscapedValue = "";
        if (!TextUtils.isEmpty(value)) {
            if (value.length() > 0) {
                int i = 1;
                // i is one-based, so the window is the characters at i-1 and i. A backslash-slash
                // pair emits one slash and skips both; otherwise the first character is copied.
                // For example, a\/b gives a, then /, then b from the last-character branch, making
                // a/b.
                while (i <= value.length()) {
                    if (value.length() >= i + 1) {
                        CharSequence compare = value.substring(i - 1, i + 1);
                        if (compare.equals("\\/")) {
                            unscapedValue = unscapedValue + "/";
                            i++;
                        } else {
                            unscapedValue = (unscapedValue + value.charAt(i -1));
                        }
                        i++;
                    } else {
                        unscapedValue = unscapedValue + value.charAt(i - 1);
                        i++;
                    }
                }
            }
        }
        return unscapedValue;
    }
}
