package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class DataRequest extends GeneratedMessageLite<DataRequest, DataRequest.DataRequestBuilder> implements MessageLiteOrBuilder {
    public static final DataRequest DEFAULT_INSTANCE;
    public static volatile GeneratedMessageLite.DefaultInstanceBasedParser PARSER;
    public ByteString data_ = ByteString.EMPTY;

    static {
        DataRequest dataRequest = new DataRequest();
        DEFAULT_INSTANCE = dataRequest;
        registerDefaultInstance(DataRequest.class, dataRequest);
    }

    public static DataRequestBuilder newBuilder() {
        return (DataRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodKind, Object arg0, Object arg1) {
        switch (methodKind.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"data_"});
            case 3:
                return new DataRequest();
            case 4:
                return new DataRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                GeneratedMessageLite.DefaultInstanceBasedParser instanceCache = PARSER;
                if (instanceCache == null) {
                    synchronized (DataRequest.class) {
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

    public static final class DataRequestBuilder extends GeneratedMessageLite.Builder<DataRequest, DataRequestBuilder> implements MessageLiteOrBuilder {
        public DataRequestBuilder() {
            super(DataRequest.DEFAULT_INSTANCE);
        }

        public final void setData(ByteString value) {
            copyOnWrite();
            DataRequest instance = this.instance;
            // rejects a null value
            value.getClass();
            instance.data_ = value;
        }
    }
}
