/*
 * Stand-in for the map SDK's URL template filler (the SDK can't be had here): the URL being
 * filled, the placeholders taken from the product's metadata and request, and times written as
 * epoch milliseconds. A placeholder with no value is left as it is.
 */
package templating;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.geom.Tile;
import com.weather.pangea.model.product.ProductMetaData;

public final class UrlTemplater {
    public String url;

    public UrlTemplater(String url) {
        this.url = url;
    }

    /** Fills {runTime}, {tileWidth} and {tileHeight}; the feature id and tile are filled by the builders. */
    public void applyMetaData(ProductMetaData metaData, String featureId, RequestTime time, Tile tile) {
        if (time != null && time.runTime != null) {
            url = url.replace("{runTime}", String.valueOf(time.runTime));
        }
        url = url.replace("{tileWidth}", String.valueOf(metaData.getTileWidth()))
                 .replace("{tileHeight}", String.valueOf(metaData.getTileHeight()));
    }

    public void replaceTime(String placeholder, RequestTime time) {
        if (time != null) {
            url = url.replace(placeholder, String.valueOf(time.time));
        }
    }
}
