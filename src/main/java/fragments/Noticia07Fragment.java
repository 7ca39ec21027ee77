/*
 * A PaginaFragment showing the noticia07 string resource as its page.
 */
package fragments;

import jaltetro.vikkynsnorth.noticias.R;

public class Noticia07Fragment extends PaginaFragment {

    public Noticia07Fragment() {
        super(R.string.noticia07);
    }
}
