package app.json;

import h1.d0_2;

public final class MultiTypeProperty extends u1.c {
    public final u1.c delegate;
    public final Class<?>[] types;

    public MultiTypeProperty(u1.c delegate, Class<?>[] types) {
        super(delegate, delegate.c);
        this.delegate = delegate;
        this.types = types;
    }

    @Override
    public final void f(h1.o_2<Object> serializer) {
        this.delegate.f(serializer);
    }

    @Override
    public final void g(h1.o_2<Object> serializer) {
        this.delegate.g(serializer);
    }

    @Override
    public final u1.c h(y1.o_2 transformer) {
        return new MultiTypeProperty(this.delegate.h(transformer), this.types);
    }

    @Override
    public final void i(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws Exception {
        Class<?> activeView = provider.c_3;
        boolean included = true;
        // without an active view every property is written
        if (activeView != null) {
            included = false;
            for (Class<?> type : this.types) {
                if (type.isAssignableFrom(activeView)) {
                    included = true;
                    break;
                }
            }
        }
        u1.c delegate = this.delegate;
        if (included) {
            delegate.i(jsonGenerator, provider, obj);
            return;
        }
        delegate.k(jsonGenerator, provider);
    }

    @Override
    public final void j(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws Exception {
        Class<?> activeView = provider.c_3;
        boolean included = true;
        if (activeView != null) {
            included = false;
            for (Class<?> type : this.types) {
                if (type.isAssignableFrom(activeView)) {
                    included = true;
                    break;
                }
            }
        }
        u1.c delegate = this.delegate;
        if (included) {
            delegate.j(jsonGenerator, provider, obj);
            return;
        }
        delegate.getClass();
        jsonGenerator.getClass();
    }
}
