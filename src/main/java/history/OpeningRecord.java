package history;

import product.ProductInfo;

/**
 * A paid subscription order kept on the device (OpeningRecordStore), listed for refund requests.
 */
public final class OpeningRecord {

    public enum Status { paid, requested }

    public Status status = Status.paid;
    public final ProductInfo order;

    public OpeningRecord(ProductInfo order) {
        this.order = order;
    }
}
