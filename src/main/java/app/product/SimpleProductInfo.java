/*
 * Immutable product info that stores the metadata and request-time list taken from a
 * ProductInfoBuilder, with equality and hashing over both fields.
 */
package app.product;

import androidx.annotation.AnyThread;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.model.product.ProductIdentifier;
import com.weather.pangea.model.product.ProductInfo;
import com.weather.pangea.model.product.ProductInfoBuilder;
import com.weather.pangea.model.product.ProductMetaData;

import java.util.List;

@AnyThread
public final class SimpleProductInfo implements ProductInfo {

    public final ProductMetaData metaData;
    public final List<RequestTime> requestTimes;

    /**
     * Keeps the builder's values as returned; equals and hashCode call methods on both fields, so
     * both must be non-null.
     */
    public SimpleProductInfo(ProductInfoBuilder builder) {
        metaData = builder.getMetaData();
        requestTimes = builder.getRequestTimes();
    }

    @Override
    public ProductMetaData getMetaData() {
        return metaData;
    }

    @Override
    public List<RequestTime> getRequestTimes(ProductIdentifier identifier) {
        // The identifier is ignored, so every identifier gets the same list.
        return requestTimes;
    }

    @Override
    public String toString() {
        return "SimpleProductInfo{" +
                "metaData=" + metaData +
                ", requestTimes=" + requestTimes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // An exact class match rather than instanceof, so another ProductInfo implementation with
        // equal data is never equal to this one.
        if (o == null || !SimpleProductInfo.class.equals(o.getClass())) {
            return false;
        }

        SimpleProductInfo that = (SimpleProductInfo) o;

        if (!metaData.equals(that.metaData)) {
            return false;
        }

        return requestTimes.equals(that.requestTimes);
    }

    @Override
    public int hashCode() {
        int result = metaData.hashCode();
        // Uses the same two fields as equals, so equal objects always get equal hashes.
        result = 31 * result + requestTimes.hashCode();
        return result;
    }
}
