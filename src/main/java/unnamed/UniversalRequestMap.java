package unnamed;

import v7.b1_2;
import v7.i_2;
import v7.j0_2;
import v7.k0_2;
import v7.q1_2;
import v7.r0_2;
import v7.x_2;

public final class UniversalRequestMap extends x_2<UniversalRequestMap, UniversalRequestMap.UniversalRequestMapBuilder> implements r0_2 {
    public static final UniversalRequestMap DEFAULT_INSTANCE;
    public static volatile x_2.b PARSER;
    public k0_2<String, i_2> universalRequestMap_ = (k0_2<String, i_2>) k0_2.c;

    public static final class MapDefaults {
        public static final j0_2<String, i_2> DEFAULT_ENTRY = new j0_2<>(q1_2.d, q1_2.BYTES, i_2.c);
    }

    static {
        UniversalRequestMap universalRequestMap = new UniversalRequestMap();
        DEFAULT_INSTANCE = universalRequestMap;
        x_2.y(UniversalRequestMap.class, universalRequestMap);
    }

    @Override
    public final Object n(x_2.f_2 methodKind) {
        switch (methodKind.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new b1_2(DEFAULT_INSTANCE, "", new Object[]{"universalRequestMap_", MapDefaults.DEFAULT_ENTRY});
            case 3:
                return new UniversalRequestMap();
            case 4:
                return new UniversalRequestMapBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                x_2.b instanceCache = PARSER;
                if (instanceCache == null) {
                    synchronized (UniversalRequestMap.class) {
                        instanceCache = PARSER;
                        if (instanceCache == null) {
                            instanceCache = new x_2.b<>(DEFAULT_INSTANCE);
                            PARSER = instanceCache;
                        }
                    }
                }
                return instanceCache;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class UniversalRequestMapBuilder extends x_2.a_2<UniversalRequestMap, UniversalRequestMapBuilder> implements r0_2 {
        public UniversalRequestMapBuilder() {
            super(UniversalRequestMap.DEFAULT_INSTANCE);
        }
    }
}
