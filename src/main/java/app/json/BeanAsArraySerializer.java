package app.json;

import h1.c0_2;
import h1.d0_2;

import java.io.IOException;
import java.util.LinkedList;
import java.util.Set;

import w1.q0_2;

public final class BeanAsArraySerializer extends w1.d_2 {
    public final w1.d_2 delegate;

    public BeanAsArraySerializer(w1.d_2 delegate, Set<String> set, Set<String> set2) {
        super(delegate, set, set2);
        this.delegate = delegate;
    }

    public BeanAsArraySerializer(w1.d_2 delegate, v1.j_2 objectIdWriter, Object filterId) {
        super(delegate, objectIdWriter, filterId);
        this.delegate = delegate;
    }

    public BeanAsArraySerializer(w1.d_2 delegate) {
        super(delegate, null, delegate.h);
        this.delegate = delegate;
    }

    @Override
    public final void f(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws IOException {
        u1.c[] properties = this.f;
        if (!(((properties == null || provider.c_3 == null) ? e : properties).length != 1) && provider.A(c0_2.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) {
            serializeFields(jsonGenerator, provider, obj);
            return;
        }
        jsonGenerator.e0(obj);
        serializeFields(jsonGenerator, provider, obj);
        jsonGenerator.D();
    }

    @Override
    public final void g(Object obj, z0.f_2 jsonGenerator, d0_2 provider, r1.f_2 typeSerializer) throws IOException {
        if (j != null) {
            o(obj, jsonGenerator, provider, typeSerializer);
            return;
        }
        f1.b typeId = q(typeSerializer, obj, z0.k_2.START_ARRAY);
        typeSerializer.e(jsonGenerator, typeId);
        jsonGenerator.u(obj);
        serializeFields(jsonGenerator, provider, obj);
        typeSerializer.f(jsonGenerator, typeId);
    }

    @Override
    public final w1.d_2 r() {
        return this;
    }

    @Override
    public final w1.d_2 w(Object obj) {
        return new BeanAsArraySerializer(this, this.j, obj);
    }

    @Override
    public final w1.d_2 v(Set set, Set set2) {
        return new BeanAsArraySerializer(this, set, set2);
    }

    @Override
    public final w1.d_2 x(v1.j_2 objectIdWriter) {
        return this.delegate.x(objectIdWriter);
    }

    @Override
    public final w1.d_2 y(u1.c[] properties, u1.c[] filteredProperties) {
        return this;
    }

    @Override
    public final h1.o_2<Object> h(y1.o_2 transformer) {
        return this.delegate.h(transformer);
    }

    @Override
    public final String toString() {
        return "BeanAsArraySerializer for ".concat(this.b_3.getName());
    }

    public final void serializeFields(z0.f_2 jsonGenerator, d0_2 provider, Object obj) throws IOException {
        u1.c[] properties = this.f;
        if (properties == null || provider.c_3 == null) {
            properties = this.e;
        }
        int index = 0;
        try {
            for (u1.c property : properties) {
                if (property == null) {
                    jsonGenerator.J();
                } else {
                    property.i(jsonGenerator, provider, obj);
                }
                index++;
            }
        } catch (Exception e) {
            q0_2.n(provider, e, obj, properties[index].c.b);
            throw null;
        } catch (StackOverflowError error) {
            h1.l_2 mappingException = new h1.l_2(jsonGenerator, "Infinite recursion (StackOverflowError)", error);
            h1.l_2.a_2 reference = new h1.l_2.a_2(obj, properties[index].c.b);
            if (mappingException.c == null) {
                mappingException.c = new LinkedList<>();
            }
            if (mappingException.c.size() < 1000) {
                mappingException.c.addFirst(reference);
            }
            throw mappingException;
        }
    }
}
