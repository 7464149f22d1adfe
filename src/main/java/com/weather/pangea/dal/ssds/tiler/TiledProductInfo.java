/*
 * Describes a tiled product from its dimension sets and metadata, and answers which request times
 * are available for a product identifier. The constructor keeps an unmodifiable copy of every
 * dimension set. It also keeps a separate list of only those sets that have a run time, sorted
 * oldest run first. getRequestTimes prefers the newest run-bearing set that matches the
 * identifier's extra dimensions, and otherwise merges times from every matching set.
 * addSmoothingSupport returns a new instance with the same dimensions and a raised maximum level
 * of detail.
 */
package com.weather.pangea.dal.ssds.tiler;

import androidx.annotation.AnyThread;

import com.weather.pangea.dal.RequestTime;
import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.model.product.ProductIdentifier;
import com.weather.pangea.model.product.ProductInfo;
import com.weather.pangea.model.product.ProductMetaData;
import com.weather.pangea.model.product.ProductMetaDataBuilder;
import com.weather.pangea.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

@AnyThread
public final class TiledProductInfo implements ProductInfo {

    public final List<Dimensions> dimensionsList;

    public final ProductMetaData metaData;

    public final List<Dimensions> dimensionsWithData;

    public TiledProductInfo(List<Dimensions> dimensionsList, ProductMetaData metaData) {
        // The copy keeps later changes to the caller's list from reaching this instance; a null
        // list fails here before the filtering loop below reads it.
        this.dimensionsList = Collections.unmodifiableList(new ArrayList(Preconditions.checkNotNull(
                dimensionsList,
                "dimensionsList cannot be null")));

        this.metaData = Preconditions.checkNotNull(metaData, "metaData cannot be null");

        // Determine the subset of dimensions that have a run time
        List<Dimensions> dataDims = new ArrayList<Dimensions>(dimensionsList.size());
        for (Dimensions dims : dimensionsList) {
            if (dims.runTime != null) {
                dataDims.add(dims);
            }
        }

        // Oldest run first, so the newest run is last
        Collections.sort(dataDims, (first, second) -> first.runTime.compareTo(second.runTime));

        // Because the list is unmodifiable, getRequestTimes can rely on the last element being the
        // newest run.
        this.dimensionsWithData = Collections.unmodifiableList(dataDims);
    }

    @Override
    public ProductInfo addSmoothingSupport() {
        ProductMetaDataBuilder builder = new ProductMetaDataBuilder();
        // Copies every metadata field unchanged except the maximum level of detail, which rises by
        // 6 and is capped at 13: a maximum of 4 becomes 10, and a maximum of 9 becomes min(15, 13)
        // = 13.
        builder.setDataUrl(metaData.getDataUrl())
                .setCoverageUrl(metaData.getCoverageUrl())
                .setDetailsUrl(metaData.getDetailsUrl())
                .setValidBackward(metaData.getValidBackward())
                .setValidForward(metaData.getValidForward())
                .setMinimumLevelOfDetail(metaData.getMinimumLevelOfDetail())
                .setMaximumLevelOfDetail(Math.min(metaData.getMaximumLevelOfDetail() + 6, 13))
                .setTileWidth(metaData.getTileWidth())
                .setTileHeight(metaData.getTileHeight())
                .setRefreshTimeMs(metaData.getRefreshTimeMs())
                .setCoverageBounds(metaData.getCoverageBounds())
                .setPyramid(metaData.getPyramid());
        return new TiledProductInfo(dimensionsList, builder.build());
    }

    @Override
    public ProductMetaData getMetaData() {
        return metaData;
    }

    @Override
    public List<com.weather.pangea.dal.RequestTime> getRequestTimes(ProductIdentifier identifier) {
        Map<String, String> extraDimensions = identifier.getExtraDimensions();

        Dimensions dimensions = null;
        // Walks from the end, which holds the newest run, and stops at the first set matching the
        // extra dimensions, so the newest matching run wins.
        int index = dimensionsWithData.size() - 1;

        while (index > -1) {
            Dimensions dims = dimensionsWithData.get(index);
            if (dims.matches(extraDimensions)) {
                dimensions = dims;
                break;
            } else {
                index--;
            }
        }

        // If no dimensions with a run time match, collect the times of all that match
        if (dimensions == null) {
            // The TreeSet drops times shared by several matching sets and returns them in
            // RequestTime's natural order. When no set matches at all, the result is an empty
            // list.
            TreeSet<com.weather.pangea.dal.RequestTime> times = new TreeSet<>();
            for (Dimensions dims : dimensionsList) {
                if (dims.matches(extraDimensions)) {
                    for (Long timestamp : dims.times) {
                        // Times gathered this way carry no run time.
                        times.add(com.weather.pangea.dal.RequestTime.forTime(timestamp.longValue(), null));
                    }
                }
            }
            return new ArrayList<>(times);
        } else {
            // Kind 0 pairs each of the chosen set's times with that set's run time, keeping the
            // order of its times list.
            TileMappingFunction mapping = new TileMappingFunction(dimensions.runTime, 0);
            return CollectionUtils.mapList(dimensions.times, mapping);
        }
    }

    @Override
    public String toString() {
        return "ProductInfo{" +
               "dimensionsList=" + dimensionsList +
               ", metaData=" + metaData +
               '}';
    }
}
