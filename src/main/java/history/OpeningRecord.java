package history;

import product.ProductInfo;

/**
 * A paid subscription order kept on the device (OpeningRecordStore), listed for refund requests.
 */
public final class OpeningRecord {

    public enum Status { paid, requested }

    public Status status = Status.paid;
    public final ProductInfo order;
    /** The order as the refund form shows it: its order number and amount lines. */
    public final Info info = new Info();

    public OpeningRecord(ProductInfo order) {
        this.order = order;
    }

    public final class Info {
        public String getBuyerName() {
            return order.getNumber();
        }

        public String getBuyerPhone() {
            return order.getRefundAmount();
        }
    }
}
