package unnamed;

import v7.b1_2;
import v7.i_2;
import v7.r0_2;
import v7.x_2;

public final class DataRequest extends x_2<DataRequest, DataRequest.DataRequestBuilder> implements r0_2 {
    public static final DataRequest DEFAULT_INSTANCE;
    public static volatile x_2.b PARSER;
    public i_2 data_ = i_2.c;

    static {
        DataRequest dataRequest = new DataRequest();
        DEFAULT_INSTANCE = dataRequest;
        x_2.y(DataRequest.class, dataRequest);
    }

    public static DataRequestBuilder newBuilder() {
        return (DataRequestBuilder) DEFAULT_INSTANCE.m();
    }

    @Override
    public final Object n(x_2.f_2 methodKind) {
        switch (methodKind.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new b1_2(DEFAULT_INSTANCE, "", new Object[]{"data_"});
            case 3:
                return new DataRequest();
            case 4:
                return new DataRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                x_2.b instanceCache = PARSER;
                if (instanceCache == null) {
                    synchronized (DataRequest.class) {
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

    public static final class DataRequestBuilder extends x_2.a_2<DataRequest, DataRequestBuilder> implements r0_2 {
        public DataRequestBuilder() {
            super(DataRequest.DEFAULT_INSTANCE);
        }

        public final void setData(i_2 value) {
            e();
            DataRequest instance = this.c_3;
            // rejects a null value
            value.getClass();
            instance.data_ = value;
        }
    }
}
