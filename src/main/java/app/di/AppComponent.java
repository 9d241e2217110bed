/*
 * Holds two module objects and implements many activity and screen injector interfaces, so one
 * instance can be handed to every screen needing injection. createProviderMap builds a fixed map
 * of 45 string keys, each mapped to Boolean true, and wraps the built map in a df.b_2.
 */
package app.di;

import Pd.ActivityInjector;

import p8.u_2;

public final class AppComponent implements entry.ActivityInjector, screens.ActivityInjector, screens.SubActivityInjector, Wc.ActivityInjector, Xc.ActivityInjector, Zc.ActivityInjector, ld.ActivityInjector, pd.ActivityInjector, Ad.ActivityInjector, Bd.ActivityInjector, Ed.ActivityInjector, com.velrobex.yunocalendar.revamp.ui.exhibition.ActivityInjector, Fd.ActivityInjector, Md.ActivityInjector, Nd.ActivityInjector, ActivityInjector, Wd.ActivityInjector, Xd.ActivityInjector, Zd.ActivityInjector, ae.ActivityInjector, be.ActivityInjector, ce.ActivityInjector, de.ActivityInjector, ge.ActivityInjector, splash.ActivityInjector, ke.ActivityInjector, Ze.a_2, Ze.h_2, af.g_2, cf.a_2 {
    /**
     * Typed AppComponent2 and set once in the constructor; the subcomponent field below is typed
     * AppModule.
     */
    public final AppComponent2 appModule;

    /**
     * A final reference to this same instance, fixed at construction.
     */
    public final AppComponent self = this;

    public final AppModule subcomponent;

    public AppComponent(AppComponent2 appModuleParam, AppModule subcomponentParam) {
        this.appModule = appModuleParam;
        this.subcomponent = subcomponentParam;
    }

    /**
     * Each call builds a new map; since every value is true, only the set of keys carries
     * information.
     */
    public final df.b_2 createProviderMap() {
        // The 45 given here, under the label expectedSize, and the 45 passed to the builder both
        // equal the number of entries added below, so adding or removing a key means changing both
        // numbers.
        i7.a_2.p(45, "expectedSize");
        A9.b_2 mapBuilder = new A9.b_2(45);
        // Keys are plain strings, several matching the package prefixes of the injector interfaces
        // above (for example Wc, Xc, ld, pd), and none is repeated.
        mapBuilder.s("Wc.t", Boolean.valueOf(true));
        mapBuilder.s("Wc.b0", Boolean.valueOf(true));
        mapBuilder.s("Xc.i", Boolean.valueOf(true));
        mapBuilder.s("ad.e", Boolean.valueOf(true));
        mapBuilder.s("Zc.f", Boolean.valueOf(true));
        mapBuilder.s("dd.g", Boolean.valueOf(true));
        mapBuilder.s("fd.V", Boolean.valueOf(true));
        mapBuilder.s("gd.j", Boolean.valueOf(true));
        mapBuilder.s("jd.q", Boolean.valueOf(true));
        mapBuilder.s("kd.f", Boolean.valueOf(true));
        mapBuilder.s("ld.n", Boolean.valueOf(true));
        mapBuilder.s("od.C", Boolean.valueOf(true));
        mapBuilder.s("pd.f", Boolean.valueOf(true));
        mapBuilder.s("Ad.m", Boolean.valueOf(true));
        mapBuilder.s("Dd.k", Boolean.valueOf(true));
        mapBuilder.s("Bd.i", Boolean.valueOf(true));
        mapBuilder.s("Ed.h", Boolean.valueOf(true));
        mapBuilder.s("com.velrobex.yunocalendar.revamp.ui.exhibition.k", Boolean.valueOf(true));
        mapBuilder.s("Fd.k", Boolean.valueOf(true));
        mapBuilder.s("Gd.f0", Boolean.valueOf(true));
        mapBuilder.s("Hd.e", Boolean.valueOf(true));
        mapBuilder.s("Id.A", Boolean.valueOf(true));
        mapBuilder.s("Kd.t", Boolean.valueOf(true));
        mapBuilder.s("Jd.c0", Boolean.valueOf(true));
        mapBuilder.s("Nd.m", Boolean.valueOf(true));
        mapBuilder.s("Md.m", Boolean.valueOf(true));
        mapBuilder.s("Od.g", Boolean.valueOf(true));
        mapBuilder.s("Pd.b1", Boolean.valueOf(true));
        mapBuilder.s("Td.a0", Boolean.valueOf(true));
        mapBuilder.s("Vd.e", Boolean.valueOf(true));
        mapBuilder.s("Wd.A", Boolean.valueOf(true));
        mapBuilder.s("Wd.c0", Boolean.valueOf(true));
        mapBuilder.s("Xd.f", Boolean.valueOf(true));
        mapBuilder.s("Zd.l", Boolean.valueOf(true));
        mapBuilder.s("ae.h", Boolean.valueOf(true));
        mapBuilder.s("Zd.y", Boolean.valueOf(true));
        mapBuilder.s("be.e", Boolean.valueOf(true));
        mapBuilder.s("ce.c", Boolean.valueOf(true));
        mapBuilder.s("de.g", Boolean.valueOf(true));
        mapBuilder.s("ee.n", Boolean.valueOf(true));
        mapBuilder.s("fe.x", Boolean.valueOf(true));
        mapBuilder.s("ge.f", Boolean.valueOf(true));
        mapBuilder.s("je.m", Boolean.valueOf(true));
        mapBuilder.s("ke.g", Boolean.valueOf(true));
        mapBuilder.s("bd.f", Boolean.valueOf(true));
        // The builder is turned into a u_2 only after all 45 entries are added.
        u_2 providerMap = mapBuilder.j();
        return new df.b_2(providerMap);
    }
}
