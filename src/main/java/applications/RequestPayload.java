/*
 * Serialized request model. Its constructor nulls each field that is not flagged as present. Its
 * parse method builds a BuyApplicationResponse from it, using 0 for a missing version, mapping
 * each entry to its model and copying the purchase and invoice ids into an AppInfo.
 */
package applications;

import app.collections2.CollectionsKt2;
import app.purchase.BuyApplicationResponse;
import apps.AppInfo;
import java.util.ArrayList;
import java.util.List;
import responses.ResponseMeta;
import serialization.ItemEntry;
import serialization.Parser;
import serializers.SerialModel;

@SerialModel
public final class RequestPayload implements Parser {

    /**
     * Gives callers BuyApplicationJsonSerializer through its serializer method.
     */
    public static final PayloadSerializerFactory Companion = new PayloadSerializerFactory();
    public final Integer version;
    public final String title;
    public final String description;
    public final List items;
    public final ApplicationInfoJson options;

   /**
    * Bits 1, 2, 4, 8 and 16 of presentMask mark version, title, description, items and options as
    * present, and a cleared bit throws away the matching argument; for example, mask 5 keeps
    * version and description and nulls the other three.
    */
   public RequestPayload(int presentMask, Integer version, String title, String description, List items, ApplicationInfoJson options) {
      if ((presentMask & 1) == 0) {
         version = (Integer)null;
      }

      this.version = version;
      if ((presentMask & 2) == 0) {
         title = null;
      }

      this.title = title;
      if ((presentMask & 4) == 0) {
         description = null;
      }

      this.description = description;
      if ((presentMask & 8) == 0) {
         items = null;
      }

      this.items = items;
      if ((presentMask & 16) == 0) {
         options = null;
      }

      this.options = options;
   }

    @Override
    public Object parse(ResponseMeta meta) {
        ArrayList mappedItems;
        int version = this.version != null ? this.version : 0;
        if (this.items != null) {
            Iterable items = (Iterable) this.items;
            // Every element must be an ItemEntry, or the cast throws; the initial capacity comes
            // from CollectionsKt2.sizeOrDefault, called with 10 as its second argument.
            ArrayList destination = new ArrayList<>(CollectionsKt2.sizeOrDefault(items, 10));
            for (Object item : items) {
                destination.add(((ItemEntry) item).toModel());
            }
            mappedItems = destination;
        } else {
            mappedItems = null;
        }
        AppInfo options;
        if (this.options != null) {
            // A missing options object gives a null AppInfo, not an empty one.
            options = new AppInfo(this.options.purchaseId, this.options.invoiceId);
        } else {
            options = null;
        }
        return new BuyApplicationResponse(meta, version, this.title, this.description, mappedItems, options);
    }
}
