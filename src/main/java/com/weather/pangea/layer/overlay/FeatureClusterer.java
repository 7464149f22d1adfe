/*
 * Splits features, for one zoom level, into clusters with more than one member and the features
 * left unclustered. Only point features go to the cluster algorithm, so non-point features always
 * end up unclustered. With no algorithm, every feature comes back unclustered with an empty
 * cluster list. The result wraps both lists in unmodifiable views.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.geom.cluster.Cluster;
import com.weather.pangea.geom.cluster.ClusterAlgorithm;
import com.weather.pangea.model.feature.Feature;
import com.weather.pangea.model.feature.PointFeature;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FeatureClusterer {
    public final ClusterAlgorithm clusterAlgorithm;

    public FeatureClusterer(final ClusterAlgorithm clusterAlgorithm) {
        this.clusterAlgorithm = clusterAlgorithm;
    }

    public final ClusterResult clusterFeatures(final int zoomLevel, final Collection<Feature> features)
            throws InterruptedException {
        if (clusterAlgorithm == null) {
            return new ClusterResult(new ArrayList<>(features), Collections.<Cluster<PointFeature>>emptyList());
        } else {
            // Just cluster the point features, as objects with locations.
            final Collection<PointFeature> pointClusterFeatures = new ArrayList<>();
            for (final Feature feature : features) {
                if (feature instanceof PointFeature) {
                    pointClusterFeatures.add((PointFeature) feature);
                }
            }

            // Thread.interrupted clears the flag as it checks it, so the thrown exception is the
            // only remaining signal; the check runs before the possibly costly clustering call.
            if (Thread.interrupted()) {
                throw new InterruptedException("Interrupted while creating clusters");
            }
            final Collection<Cluster<PointFeature>> clusters =
                    clusterAlgorithm.cluster(pointClusterFeatures, zoomLevel);
            final List<Cluster<PointFeature>> filteredClusters = new ArrayList<>();
            final Set<Feature> clusteredItems = new HashSet<>();
            for (final Cluster<PointFeature> cluster : clusters) {
                // Single-member clusters are dropped so their point stays a plain feature.
                // Example: if the algorithm returns {A,B} and {C}, only {A,B} is kept and C stays
                // unclustered.
                if (cluster.size() > 1) {
                    filteredClusters.add(cluster);
                    clusteredItems.addAll(cluster.getItems());
                }
            }
            // Capacity is the input size minus the clustered count; for example, 10 features with
            // 4 clustered gives 6. Membership relies on Feature equals and hashCode because
            // clustered items sit in a HashSet.
            final List<Feature> unclusteredFeatures = new ArrayList<>(features.size() - clusteredItems.size());
            // Unclustered features keep their input order.
            for (final Feature feature : features) {
                if (!clusteredItems.contains(feature)) {
                    unclusteredFeatures.add(feature);
                }
            }
           return new ClusterResult(unclusteredFeatures, filteredClusters);
        }
    }

    public static final class ClusterResult {
        public final Collection<Feature> features;
        public final Collection<Cluster<PointFeature>> clusters;

        public ClusterResult(final List<Feature> features, final List<Cluster<PointFeature>> clusters) {
            // These are read-only views over the lists passed in, not copies.
            this.features = Collections.unmodifiableCollection(features);
            this.clusters = Collections.unmodifiableCollection(clusters);
        }
    }
}
