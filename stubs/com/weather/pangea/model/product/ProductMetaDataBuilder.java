/*
 * Stand-in for the map SDK's product metadata builder (the SDK can't be had here): fluent setters,
 * the getters the metadata reads, and build() making app.product.SimpleProductMetaData (the SDK's
 * own metadata class, kept in the app). Defaults: no URLs, no refresh, zero windows and levels,
 * no pyramid levels, 256 px tiles, world coverage.
 */
package com.weather.pangea.model.product;

import app.product.SimpleProductMetaData;

import com.weather.pangea.geom.LatLngBounds;

import java.util.Collections;
import java.util.List;

public final class ProductMetaDataBuilder {
    private String dataUrl = null;
    private String coverageUrl = null;
    private String detailsUrl = null;
    private long refreshTimeMs = 0L;
    private long validBackward = 0L;
    private long validForward = 0L;
    private int minimumLevelOfDetail = 0;
    private int maximumLevelOfDetail = 0;
    private List<Integer> pyramid = Collections.emptyList();
    private int tileWidth = 256;
    private int tileHeight = 256;
    private LatLngBounds coverageBounds = LatLngBounds.WORLD;

    public ProductMetaDataBuilder setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
        return this;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public ProductMetaDataBuilder setCoverageUrl(String coverageUrl) {
        this.coverageUrl = coverageUrl;
        return this;
    }

    public String getCoverageUrl() {
        return coverageUrl;
    }

    public ProductMetaDataBuilder setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
        return this;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public ProductMetaDataBuilder setRefreshTimeMs(long refreshTimeMs) {
        this.refreshTimeMs = refreshTimeMs;
        return this;
    }

    public long getRefreshTimeMs() {
        return refreshTimeMs;
    }

    public ProductMetaDataBuilder setValidBackward(long validBackward) {
        this.validBackward = validBackward;
        return this;
    }

    public long getValidBackward() {
        return validBackward;
    }

    public ProductMetaDataBuilder setValidForward(long validForward) {
        this.validForward = validForward;
        return this;
    }

    public long getValidForward() {
        return validForward;
    }

    public ProductMetaDataBuilder setMinimumLevelOfDetail(int minimumLevelOfDetail) {
        this.minimumLevelOfDetail = minimumLevelOfDetail;
        return this;
    }

    public int getMinimumLevelOfDetail() {
        return minimumLevelOfDetail;
    }

    public ProductMetaDataBuilder setMaximumLevelOfDetail(int maximumLevelOfDetail) {
        this.maximumLevelOfDetail = maximumLevelOfDetail;
        return this;
    }

    public int getMaximumLevelOfDetail() {
        return maximumLevelOfDetail;
    }

    public ProductMetaDataBuilder setPyramid(List<Integer> pyramid) {
        this.pyramid = pyramid;
        return this;
    }

    public List<Integer> getPyramid() {
        return pyramid;
    }

    public ProductMetaDataBuilder setTileWidth(int tileWidth) {
        this.tileWidth = tileWidth;
        return this;
    }

    public int getTileWidth() {
        return tileWidth;
    }

    public ProductMetaDataBuilder setTileHeight(int tileHeight) {
        this.tileHeight = tileHeight;
        return this;
    }

    public int getTileHeight() {
        return tileHeight;
    }

    public ProductMetaDataBuilder setCoverageBounds(LatLngBounds coverageBounds) {
        this.coverageBounds = coverageBounds;
        return this;
    }

    public LatLngBounds getCoverageBounds() {
        return coverageBounds;
    }

    public ProductMetaData build() {
        return new SimpleProductMetaData(this);
    }
}
