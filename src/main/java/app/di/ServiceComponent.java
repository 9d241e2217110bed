/*
 * Wraps one AppComponent so fragment-level injector interfaces can reach it; it holds no other
 * state.
 */
package app.di;

public final class ServiceComponent implements ad.FragmentInjector, bd.FragmentInjector, dd.FragmentInjector, gd.FragmentInjector, Dd.FragmentInjector, Vd.FragmentInjector, Ze.b_2, cf.a_2 {
    public final AppComponent component;

    public ServiceComponent(AppComponent componentParam) {
        this.component = componentParam;
    }
}
