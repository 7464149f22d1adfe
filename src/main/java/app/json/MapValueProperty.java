package app.json;

import h1.d0_2;

import java.util.Map;

public final class MapValueProperty extends u1.r {
    public final String key;

    public MapValueProperty(String key, y1.s_2 definition, y1.a_2 annotations, h1.j_2 type) {
        super(definition, annotations, type, definition.f);
        this.key = key;
    }

    @Override
    public final Object l(d0_2 provider) throws Exception {
        j1.f_2.a_2 attributes = (j1.f_2.a_2) provider.f;
        Map<Object, Object> map = attributes.c;
        String str = this.key;
        if (map != null) {
            Object obj = map.get(str);
            if (obj != null) {
                if (obj == j1.f_2.a_2.e) {
                    return null;
                }
                return obj;
            }
        }
        return attributes.b.get(str);
    }

    @Override
    public final u1.r m() {
        throw new IllegalStateException("Should not be called on this type");
    }
}
