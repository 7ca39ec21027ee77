/*
 * Inflates the pagina layout, whose root must be a TextView, and sets its text from the string
 * resource that a subclass passes in.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import jaltetro.vikkynsnorth.noticias.R;

/**
 * A page opened over the main screen, showing its own title.
 */
public class PaginaFragment extends Fragment {
    /**
     * A string resource id, not text; setText(int) resolves it.
     */
    private final int titulo;

    PaginaFragment(int titulo) {
        this.titulo = titulo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        TextView pagina = (TextView) inflater.inflate(R.layout.pagina, container, false);
        pagina.setText(titulo);
        return pagina;
    }
}
