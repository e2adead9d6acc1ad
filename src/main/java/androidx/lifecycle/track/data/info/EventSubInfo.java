/*
 * Fluent builder for an order event: each setter stores a raw value on the wrapped SubEventInfo
 * and returns this, so calls chain, and upload hands the event to the service helper. Context,
 * device id and the A/B test id are read once in the constructor. Later changes to them do not
 * reach an event that is already being built.
 */
package androidx.lifecycle.track.data.info;


import androidx.lifecycle.track.AbTestHelper;
import androidx.lifecycle.track.EventServiceHelper;
import androidx.lifecycle.track.SubEventInfo;

public class EventSubInfo {
    private SubEventInfo subEventInfo;
    private EventServiceHelper eventServiceHelper;

    @Override
    public String toString() {
        return new StringBuilder("EventSubInfo{subEventInfo=").append(subEventInfo).append(", eventServiceHelper=")
                .append(eventServiceHelper).append('}')
                .toString();
    }

    public EventSubInfo(EventServiceHelper eventServiceHelper, EventSubType eventSubType) {

        this.subEventInfo =new SubEventInfo(
                eventServiceHelper.context,
                eventServiceHelper.deviceId,
                AbTestHelper.getAbTestId(eventServiceHelper.context),
                eventSubType.getName()
        );

        this.eventServiceHelper=eventServiceHelper;


    }






    /**
     * Written straight into the event's extra JSON, unlike the order setters, which take effect
     * only when the payload is built. Empty keys or values are ignored.
     */
    public EventSubInfo addCustom(String key, String value){

        subEventInfo.addProperty(key,value);

        return this;

    }





    /**
     * Setters do no checks; an empty or null value here later leaves the field out of the payload.
     */
    public EventSubInfo currency(String value) {
        subEventInfo.orderCurrency = value;
        return this;
    }

    public EventSubInfo cycle(String value) {
        subEventInfo.orderCycle = value;
        return this;
    }

    public EventSubInfo entrance(String value) {
        subEventInfo.orderEntrance = value;
        return this;
    }


    public EventSubInfo number(String value) {
        subEventInfo.orderNo = value;
        return this;
    }

    public EventSubInfo price(String value) {
        subEventInfo.orderPrice = value;
        return this;
    }

    public EventSubInfo purchaseTime(String value) {
        subEventInfo.orderPurchaseTime= value;
        return this;
    }

    public EventSubInfo sku(String value) {
        subEventInfo.orderSku = value;
        return this;
    }


    public EventSubInfo status(String value) {
        subEventInfo.orderStatus = value;
        return this;
    }

    public EventSubInfo title(String value) {
        subEventInfo.orderTitle = value;

        return this;
    }

    public EventSubInfo type(String value) {
        subEventInfo.orderType = value;
        return this;
    }


    /**
     * Can be called more than once; the same SubEventInfo instance is passed each time.
     */
    public void upload() {
        eventServiceHelper.upload(subEventInfo);

    }


}
