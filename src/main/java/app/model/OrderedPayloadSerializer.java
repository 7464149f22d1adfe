/*
 * Serializes OrderedPayload with MapSerializer's default entry writing, unchanged.
 */
package app.model;

public final class OrderedPayloadSerializer extends MapSerializer<OrderedPayload> {
    public OrderedPayloadSerializer() {
        super(OrderedPayload.class);
    }
}
