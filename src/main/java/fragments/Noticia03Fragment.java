/*
 * A PaginaFragment showing the noticia03 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia03Fragment extends PaginaFragment {

    public Noticia03Fragment() {
        super(R.string.noticia03);
    }
}
