package app.json;

import h1.d0_2;

import java.io.IOException;

import w1.q0_2;

public final class NullKeySerializer extends q0_2<Object> {
    public final String message;

    public NullKeySerializer() {
        super(Object.class);
        this.message = "Null key for a Map not allowed in JSON (use a converting NullKeySerializer?)";
    }

    @Override
    public final void f(z0.f_2 jsonGenerator,
            d0_2 provider,
            Object value) throws IOException {
        provider.D(this.message, new Object[0]);
        throw null;
    }
}
