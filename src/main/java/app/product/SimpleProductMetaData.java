/*
 * Immutable tile-product metadata copied from a ProductMetaDataBuilder: three URLs, refresh and
 * validity times, a level-of-detail range, a pyramid list, tile size and coverage bounds. The
 * getters return the stored values unchanged. equals and hashCode both cover all twelve fields. In
 * both, the coverage and details URLs may be null, while dataUrl, pyramid and coverageBounds have
 * methods called on them directly.
 */
package app.product;

import androidx.annotation.AnyThread;

import com.weather.pangea.geom.LatLngBounds;
import com.weather.pangea.model.product.ProductMetaData;
import com.weather.pangea.model.product.ProductMetaDataBuilder;
import com.weather.pangea.util.ObjectUtils;

import java.util.List;

@AnyThread
public final class SimpleProductMetaData implements ProductMetaData {

    public final String dataUrl;
    public final String coverageUrl;
    public final String detailsUrl;
    public final long refreshTimeMs;
    public final long validBackward;
    public final long validForward;
    public final int minimumLevelOfDetail;
    public final int maximumLevelOfDetail;
    public final List<Integer> pyramid;
    public final int tileWidth;
    public final int tileHeight;
    public final LatLngBounds coverageBounds;

    /**
     * Stores each builder value as returned, with no checks; the pyramid field holds the list
     * reference the builder gives.
     */
    public SimpleProductMetaData(ProductMetaDataBuilder builder) {
        dataUrl = builder.getDataUrl();
        coverageUrl = builder.getCoverageUrl();
        detailsUrl = builder.getDetailsUrl();
        refreshTimeMs = builder.getRefreshTimeMs();
        validBackward = builder.getValidBackward();
        validForward = builder.getValidForward();
        minimumLevelOfDetail = builder.getMinimumLevelOfDetail();
        maximumLevelOfDetail = builder.getMaximumLevelOfDetail();
        pyramid = builder.getPyramid();
        tileWidth = builder.getTileWidth();
        tileHeight = builder.getTileHeight();
        coverageBounds = builder.getCoverageBounds();
    }

    @Override
    public String getDataUrl() {
        return dataUrl;
    }

    @Override
    public String getCoverageUrl() {
        return coverageUrl;
    }

    @Override
    public String getDetailsUrl() {
        return detailsUrl;
    }

    @Override
    public long getRefreshTimeMs() {
        return refreshTimeMs;
    }

    @Override
    public long getValidBackward() {
        return validBackward;
    }

    @Override
    public long getValidForward() {
        return validForward;
    }

    @Override
    public int getMinimumLevelOfDetail() {
        return minimumLevelOfDetail;
    }

    @Override
    public int getMaximumLevelOfDetail() {
        return maximumLevelOfDetail;
    }

    @Override
    public List<Integer> getPyramid() {
        return pyramid;
    }

    @Override
    public int getTileWidth() {
        return tileWidth;
    }

    @Override
    public int getTileHeight() {
        return tileHeight;
    }

    @Override
    public LatLngBounds getCoverageBounds() {
        return coverageBounds;
    }

    @Override
    public String toString() {
        return "SimpleProductMetaData{" +
                "dataUrl='" + dataUrl + '\'' +
                ", coverageUrl='" + coverageUrl + '\'' +
                ", detailsUrl='" + detailsUrl + '\'' +
                ", refreshTimeMs=" + refreshTimeMs +
                ", validBackward=" + validBackward +
                ", validForward=" + validForward +
                ", minimumLevelOfDetail=" + minimumLevelOfDetail +
                ", maximumLevelOfDetail=" + maximumLevelOfDetail +
                ", pyramid=" + pyramid +
                ", tileWidth=" + tileWidth +
                ", tileHeight=" + tileHeight +
                ", coverageBounds=" + coverageBounds +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || !SimpleProductMetaData.class.equals(o.getClass())) {
            return false;
        }

        SimpleProductMetaData that = (SimpleProductMetaData) o;

        // The primitive fields are compared first, so a mismatch there returns false before any
        // object's equals is called.
        if (refreshTimeMs != that.refreshTimeMs) {
            return false;
        }
        if (validBackward != that.validBackward) {
            return false;
        }
        if (validForward != that.validForward) {
            return false;
        }
        if (minimumLevelOfDetail != that.minimumLevelOfDetail) {
            return false;
        }
        if (maximumLevelOfDetail != that.maximumLevelOfDetail) {
            return false;
        }
        if (tileWidth != that.tileWidth) {
            return false;
        }
        if (tileHeight != that.tileHeight) {
            return false;
        }
        // Called directly on this object's dataUrl, coverageBounds and pyramid, so a null in any
        // of them throws NullPointerException.
        if (!dataUrl.equals(that.dataUrl)) {
            return false;
        }
        if (!coverageBounds.equals(that.coverageBounds)) {
            return false;
        }
        // coverageUrl and detailsUrl go through ObjectUtils.equalsWithNull instead of equals,
        // matching hashCode, which lets them be null.
        if (!ObjectUtils.equalsWithNull(coverageUrl, that.coverageUrl)) {
            return false;
        }
        if (!pyramid.equals(that.pyramid)) {
            return false;
        }
        return ObjectUtils.equalsWithNull(detailsUrl, that.detailsUrl);
    }

    @Override
    public int hashCode() {
        // Folds all twelve fields with the usual multiplier of 31; dataUrl seeds the hash, so it
        // must be non-null here too.
        int result = dataUrl.hashCode();
        // A null optional URL adds 0, so two instances with null in the same field still hash
        // alike.
        result = 31 * result + (coverageUrl != null ? coverageUrl.hashCode() : 0);
        result = 31 * result + (detailsUrl != null ? detailsUrl.hashCode() : 0);
        // Folds a long to an int by XORing its high 32 bits into its low 32. Example: 4294967297
        // has high word 1 and low word 1, and 1 ^ 1 gives 0.
        result = 31 * result + (int) (refreshTimeMs ^ (refreshTimeMs >>> 32));
        result = 31 * result + (int) (validBackward ^ (validBackward >>> 32));
        result = 31 * result + (int) (validForward ^ (validForward >>> 32));
        result = 31 * result + minimumLevelOfDetail;
        result = 31 * result + maximumLevelOfDetail;
        result = 31 * result + pyramid.hashCode();
        result = 31 * result + tileWidth;
        result = 31 * result + tileHeight;
        result = 31 * result + coverageBounds.hashCode();
        return result;
    }
}
