/*
 * A PaginaFragment showing the noticia06 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia06Fragment extends PaginaFragment {

    public Noticia06Fragment() {
        super(R.string.noticia06);
    }
}
