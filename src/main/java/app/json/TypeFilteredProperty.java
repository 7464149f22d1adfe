package app.json;

import h1.d0_2;

public final class TypeFilteredProperty extends u1.c {
    public final u1.c delegate;
    public final Class<?> type;

    public TypeFilteredProperty(u1.c delegate, Class<?> type) {
        super(delegate, delegate.c);
        this.delegate = delegate;
        this.type = type;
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
        return new TypeFilteredProperty(this.delegate.h(transformer), this.type);
    }

    @Override
    public final void i(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws Exception {
        Class<?> activeView = provider.c_3;
        u1.c delegate = this.delegate;
        if (activeView == null || this.type.isAssignableFrom(activeView)) {
            delegate.i(jsonGenerator, provider, obj);
        } else {
            delegate.k(jsonGenerator, provider);
        }
    }

    @Override
    public final void j(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws Exception {
        Class<?> activeView = provider.c_3;
        u1.c delegate = this.delegate;
        if (activeView == null || this.type.isAssignableFrom(activeView)) {
            delegate.j(jsonGenerator, provider, obj);
        } else {
            delegate.getClass();
            jsonGenerator.getClass();
        }
    }
}
