/*
 * Narrows a base image-request manager so the builders it returns are ImageRequestBuilder
 * instances and the base i() only ever sees ImageRequestOptions. Builder creation goes through
 * a(Class), and the other factory methods cast the base result down.
 */
package app.di;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ImageRequestManager extends R4.i_2 {
    public ImageRequestManager(R4.c_2 loader, k5.c_2 lifecycle, k5.i_2 treeNode, Context context) {
        super(loader, lifecycle, treeNode, context);
    }

    /**
     * Calls the base e() directly with the given resource id.
     */
    public final ImageRequestBuilder loadFromResId(Integer num) {
        return (ImageRequestBuilder) super.e(num);
    }

    public final ImageRequestBuilder loadFromString(String str) {
        return (ImageRequestBuilder) super.f(str);
    }

    @Override
    public final void i(n5.d_2 options) {
        if (options instanceof ImageRequestOptions) {
            super.i(options);
        } else {
            // Any other options type goes through x() on a fresh ImageRequestOptions before it
            // reaches the base i().
            super.i(new ImageRequestOptions().x(options));
        }
    }

    @Override
    public final R4.h_2 a(Class clazz) {
        return new ImageRequestBuilder(a, this, clazz, b);
    }

    @Override
    public final R4.h_2 b() {
        return (ImageRequestBuilder) super.b();
    }

    @Override
    public final R4.h_2 c() {
        // Builds through this class's a() with Drawable.class instead of calling the base c().
        return (ImageRequestBuilder) a(Drawable.class);
    }

    @Override
    public final R4.h_2 e(Integer num) {
        return (ImageRequestBuilder) super.e(num);
    }

    @Override
    public final R4.h_2 f(String str) {
        return (ImageRequestBuilder) super.f(str);
    }
}
