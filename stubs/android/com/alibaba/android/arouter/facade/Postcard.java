/* Stand-in for ARouter's runtime (see launcher/ARouter.java): called members only. */
package com.alibaba.android.arouter.facade;

import com.alibaba.android.arouter.routes.RouteIndex;

/** A route being followed: navigation() gives a new instance of the class the path names. */
public final class Postcard {
    private final String path;

    public Postcard(String path) {
        this.path = path;
    }

    /** A new instance of the routed class, or null when no class carries this path. */
    public Object navigation() {
        String className = RouteIndex.ROUTES.get(path);
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the route target " + className, e);
        }
    }
}
