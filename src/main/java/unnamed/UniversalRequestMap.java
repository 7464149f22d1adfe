package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;

public final class UniversalRequestMap extends GeneratedMessageLite<UniversalRequestMap, UniversalRequestMap.UniversalRequestMapBuilder> implements MessageLiteOrBuilder {
    public static final UniversalRequestMap DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public MapFieldLite<String, ByteString> universalRequestMap_ = MapFieldLite.emptyMapField();

    public static final class MapDefaults {
        public static final MapEntryLite<String, ByteString> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.BYTES, ByteString.EMPTY);
    }

    static {
        UniversalRequestMap universalRequestMap = new UniversalRequestMap();
        DEFAULT_INSTANCE = universalRequestMap;
        registerDefaultInstance(UniversalRequestMap.class, universalRequestMap);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodKind, Object arg0, Object arg1) {
        switch (methodKind.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012", new Object[]{"universalRequestMap_", MapDefaults.DEFAULT_ENTRY});
            case 3:
                return new UniversalRequestMap();
            case 4:
                return new UniversalRequestMapBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser instanceCache = PARSER;
                if (instanceCache == null) {
                    synchronized (UniversalRequestMap.class) {
                        instanceCache = PARSER;
                        if (instanceCache == null) {
                            instanceCache = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = instanceCache;
                        }
                    }
                }
                return instanceCache;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class UniversalRequestMapBuilder extends GeneratedMessageLite.Builder<UniversalRequestMap, UniversalRequestMapBuilder> implements MessageLiteOrBuilder {
        public UniversalRequestMapBuilder() {
            super(UniversalRequestMap.DEFAULT_INSTANCE);
        }
    }
}
