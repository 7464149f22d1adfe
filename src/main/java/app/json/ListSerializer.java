package app.json;

import h1.c0_2;
import h1.d0_2;

import java.io.IOException;
import java.util.List;

import w1.q0_2;

@i1.a_2
public final class ListSerializer extends w1.b {


    public ListSerializer(h1.j_2 t,
            boolean staticTyping,
            r1.f_2 vts,
            h1.o_2<Object> valueSerializer) {
      super(List.class, t, staticTyping, vts, valueSerializer);
    }

    public ListSerializer(ListSerializer src,
            h1.c property,
            r1.f_2 vts,
            h1.o_2<?> valueSerializer,
            Boolean unwrapSingle) {
      super(src, property, vts, valueSerializer, unwrapSingle);
    }

    @Override
    public final u1.h_2<?> o(r1.f_2 vts) {
        return new ListSerializer(this, this.e, vts, this.i, this.g);
    }

    @Override
    public final w1.b s(h1.c property,
            r1.f_2 vts, h1.o_2 elementSerializer, Boolean unwrapSingle) {
        return new ListSerializer(this, property, vts, elementSerializer, unwrapSingle);
    }

    @Override
    public final boolean d(d0_2 serializers,
            Object value) {
        return ((List) value).isEmpty();
    }

    @Override
    public final void f(z0.f_2 jsonGenerator, d0_2 serializers, Object obj) throws IOException {
        List<?> list = (List) obj;

        if ((list.size() == 1)) {
            final Boolean unwrap = this.g;
            if (((unwrap == null)
                    && serializers.A(c0_2.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED))
                    || (unwrap == Boolean.TRUE)) {
                serializeContents(list, jsonGenerator, serializers);
                return;
            }
        }
        jsonGenerator.f0(list);
        serializeContents(list, jsonGenerator, serializers);
        jsonGenerator.D();
    }

    @Override
    public final void r(z0.f_2 jsonGenerator, d0_2 serializers, Object obj) throws IOException {
        serializeContents((List) obj, jsonGenerator, serializers);
    }

    public final void serializeContents(List<?> list,
            z0.f_2 jsonGenerator, d0_2 serializers) throws IOException
    {
        final h1.o_2<Object> prop = this.i;
        final r1.f_2 typeSer = this.h;
        final int len = list.size();
        if (len == 0) {
            return;
        }
        int i = 0;
        if (prop != null) {
            try {
                do {
                    Object elem = list.get(i);
                    if (elem == null) {
                        serializers.k(jsonGenerator);
                    } else {
                        if (typeSer == null) {
                            prop.f(jsonGenerator, serializers, elem);
                        } else {
                            prop.g(elem, jsonGenerator, serializers, typeSer);
                        }
                    }
                    ++i;
                } while (i < len);
            } catch (Exception e) {
                q0_2.m(serializers, e, list, i);
                throw null;
            }
            return;
        }
        try {
            v1.l_2 cache = this.j;
            do {
                Object elem = list.get(i);
                if (elem == null) {
                    serializers.k(jsonGenerator);
                } else {
                    // Minor optimization to avoid most lookups:
                    h1.o_2<Object> serializer = cache.c(elem.getClass());
                    if (serializer == null) {
                        // nope, need to go via cache
                        serializer = this.d.s()
                                ? p(cache, serializers.j(this.d, elem.getClass()), serializers)
                                : q(cache, elem.getClass(), serializers);
                        cache = this.j;
                    }
                    if (typeSer == null) {
                        serializer.f(jsonGenerator, serializers, elem);
                    } else {
                        serializer.g(elem, jsonGenerator, serializers, typeSer);
                    }
                }
                ++i;
            } while (i < len);
        } catch (Exception e) {
            q0_2.m(serializers, e, list, i);
            throw null;
        }
    }
}
