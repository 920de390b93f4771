/*
 * Models a full order detail as read-only beans: one attribute block, three ticket lists split by
 * product line, an experience product block, add-on products and a price summary. Fields have no
 * setters, so outside the Parcel constructors they can only be filled by reflection, such as a
 * JSON parser. Only the two nested types ExtraProductsBean and SubPriceInfosBean implement
 * Parcelable; the others cannot go into a Bundle as parcelables. Money values are kept as strings
 * so they reach BigDecimal with their exact decimals rather than rounded through a double.
 */
package com.landemex.airtravel.model.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 订单详情：订单属性、各类票、飞行体验产品、附加产品与价格信息
 */
public class OrderDetailData {
    /**
     * A single block, not a list, so it holds one status, code and service phone for the whole
     * order.
     */
    private OrderAttrBean orderAttr;
    /**
     * The list fields have no initializer, so a list the response leaves out stays null rather
     * than empty.
     */
    private List<AhTicketsBean> ahTickets;
    /**
     * Shares BaseTicketsBean with ahTickets, so both lists can be handled through that common
     * type.
     */
    private List<SfTicketsBean> sfTickets;
    /**
     * Experience tickets do not extend BaseTicketsBean, so they cannot join the other two lists
     * through that type.
     */
    private List<ExpTicketsBean> expTickets;
    /**
     * Describes the experience product once for the whole order, while each experience ticket
     * carries only its code, status and productId.
     */
    private ExpProductBean expProduct;
    /**
     * Add-on lines such as insurance, each tagged by its type field.
     */
    private List<ExtraProductsBean> extraProducts;
    private PriceInfoBean priceInfo;

    public OrderAttrBean getOrderAttr() {
        return orderAttr;
    }

    public List<AhTicketsBean> getAhTickets() {
        return ahTickets;
    }

    public List<SfTicketsBean> getSfTickets() {
        return sfTickets;
    }

    public List<ExpTicketsBean> getExpTickets() {
        return expTickets;
    }

    public ExpProductBean getExpProduct() {
        return expProduct;
    }

    public List<ExtraProductsBean> getExtraProducts() {
        return extraProducts;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    /**
     * 订单属性：状态、编号、下单时间、客服电话等
     */
    public static class OrderAttrBean {
        private String orderStatusType;
        private String orderStatus;         // 状态文字
        private String dueDate;
        private String servicePho;
        private String orderCode;
        private String placeOrderTime;

        public String getOrderStatusType() {
            return orderStatusType;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getDueDate() {
            return dueDate;
        }

        public String getServicePho() {
            return servicePho;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }
    }

    /**
     * 航空旅游的一张票
     */
    public static class AhTicketsBean extends BaseTicketsBean {
        /**
         * Comparing as numbers keeps "3" ahead of "10", which plain string order would reverse;
         * Integer.valueOf throws NumberFormatException on null or non-digit text.
         */
        private String ticketStatusType;    // 数字文字，排序时用 Integer.valueOf
        private String ticketStatus;
        private String productName;
        /**
         * No parsing happens in this class, so the date and time strings keep whatever format the
         * server sends.
         */
        private String flyDate;
        private String startFlyTime;
        private String endFlyTime;
        private String planeTypeName;
        private String ticketCode;
        private String passenger;
        private String ticketType;
        /**
         * The check is by string, so "1" matches while text such as "01" falls to the passport
         * branch.
         */
        private String cardType;            // "1" 为身份证，其它按护照显示
        private String cardId;
        /**
         * A primitive int, so an absent value reads as 0 and the ticket counts as never rebooked;
         * 1 and 5 both pass the > 0 test.
         */
        private int changeNum;              // 大于 0 表示已改签
        private String providerId;
        private String productId;

        public String getTicketStatusType() {
            return ticketStatusType;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getProductName() {
            return productName;
        }

        public String getFlyDate() {
            return flyDate;
        }

        public String getStartFlyTime() {
            return startFlyTime;
        }

        public String getEndFlyTime() {
            return endFlyTime;
        }

        public String getPlaneTypeName() {
            return planeTypeName;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getPassenger() {
            return passenger;
        }

        public String getTicketType() {
            return ticketType;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardId() {
            return cardId;
        }

        public int getChangeNum() {
            return changeNum;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * 短途飞行的一张票
     */
    public static class SfTicketsBean extends BaseTicketsBean {
        /**
         * Same numeric-text rule as the air-tour tickets: Integer.valueOf turns "2" into 2 and
         * fails on null.
         */
        private String ticketStatusType;    // 数字文字，排序时用 Integer.valueOf
        private String ticketStatus;
        private String providerName;
        private String flightCode;
        private String planeTypeName;
        /**
         * Each end of the route is described by three separate strings (address, time, airport
         * name) rather than a nested object.
         */
        private String startAddress;
        private String startFlyTime;
        private String startAirportName;
        private String endAddress;
        private String endFlyTime;
        private String endAirportName;
        private String flyDate;
        /**
         * Whole minutes as an int, so 95 means one hour 35 minutes; a missing value reads as 0.
         */
        private int flyDuration;            // 分钟
        private String ticketCode;
        private String passenger;
        private String ticketType;
        private String cardType;            // "1" 为身份证，其它按护照显示
        private String cardId;
        private int changeNum;              // 大于 0 表示已改签
        private String providerId;
        private String productId;

        public String getTicketStatusType() {
            return ticketStatusType;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getFlightCode() {
            return flightCode;
        }

        public String getPlaneTypeName() {
            return planeTypeName;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public String getStartFlyTime() {
            return startFlyTime;
        }

        public String getStartAirportName() {
            return startAirportName;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndFlyTime() {
            return endFlyTime;
        }

        public String getEndAirportName() {
            return endAirportName;
        }

        public String getFlyDate() {
            return flyDate;
        }

        public int getFlyDuration() {
            return flyDuration;
        }

        public String getTicketCode() {
            return ticketCode;
        }

        public String getPassenger() {
            return passenger;
        }

        public String getTicketType() {
            return ticketType;
        }

        public String getCardType() {
            return cardType;
        }

        public String getCardId() {
            return cardId;
        }

        public int getChangeNum() {
            return changeNum;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * 飞行体验的一张票（票码）
     */
    public static class ExpTicketsBean {
        private String ticketCode;
        private String ticketStatusType;    // "2" 时可查看二维码
        private String ticketStatus;
        /**
         * productId ties the ticket to a product, and expProduct has no id field to compare it
         * against.
         */
        private String productId;

        public String getTicketCode() {
            return ticketCode;
        }

        public String getTicketStatusType() {
            return ticketStatusType;
        }

        public String getTicketStatus() {
            return ticketStatus;
        }

        public String getProductId() {
            return productId;
        }
    }

    /**
     * 飞行体验订单的产品信息
     */
    public static class ExpProductBean {
        private String majorPhotoUrl;
        private String productName;
        private String brief;
        private int flightTime;             // 分钟

        public String getMajorPhotoUrl() {
            return majorPhotoUrl;
        }

        public String getProductName() {
            return productName;
        }

        public String getBrief() {
            return brief;
        }

        public int getFlightTime() {
            return flightTime;
        }
    }

    /**
     * 一个附加产品；放进 Bundle 传给价格明细页，所以实现 Parcelable
     */
    public static class ExtraProductsBean implements Parcelable {
        private String type;                // "2" 保险，"3" 其它
        private String extraProductName;
        private String unitPrice;           // 交给 new BigDecimal(..)
        private String payedPrice;          // 交给 new BigDecimal(..)
        /**
         * payedPrice comes from the server and is not computed here, so nothing in this class
         * keeps it equal to unitPrice times num.
         */
        private int num;

        /**
         * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
         * is written out for code that creates an instance without a Parcel.
         */
        public ExtraProductsBean() {
        }

        /**
         * Reads four strings and then one int, matching writeToParcel; for example type "2", a
         * name, "50.00", "100.00" and 2 come back into the same fields. readString returns null
         * for a string written as null, so missing values survive the trip.
         */
        protected ExtraProductsBean(Parcel in) {
            this.type = in.readString();
            this.extraProductName = in.readString();
            this.unitPrice = in.readString();
            this.payedPrice = in.readString();
            this.num = in.readInt();
        }

        public String getType() {
            return type;
        }

        public String getExtraProductName() {
            return extraProductName;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getPayedPrice() {
            return payedPrice;
        }

        public int getNum() {
            return num;
        }

        /**
         * Returns 0 because the bean holds no file descriptors, the only case this flag signals.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // 顺序须与 Parcel 构造方法的读取顺序一致
            dest.writeString(this.type);
            dest.writeString(this.extraProductName);
            dest.writeString(this.unitPrice);
            dest.writeString(this.payedPrice);
            dest.writeInt(this.num);
        }

        /**
         * Android looks up a public static field named exactly CREATOR when unparcelling; renaming
         * it or dropping static breaks reading these beans back out of a Bundle.
         */
        public static final Creator<ExtraProductsBean> CREATOR = new Creator<ExtraProductsBean>() {
            @Override
            public ExtraProductsBean createFromParcel(Parcel source) {
                return new ExtraProductsBean(source);
            }

            @Override
            public ExtraProductsBean[] newArray(int size) {
                return new ExtraProductsBean[size];
            }
        };
    }

    /**
     * 价格信息：原价、优惠、应付总价与按产品类型的小计
     */
    public static class PriceInfoBean {
        /**
         * Kept as strings like the total, so values such as "99.90" keep their exact decimals.
         */
        private String orderDiscountPrice;
        private String orderOriginalPrice;
        private String orderTotalPrice;     // 交给 new BigDecimal(..) 与 Double.valueOf(..)
        /**
         * Subtotals per product type; null if the response has none, since the field has no
         * initializer.
         */
        private List<SubPriceInfosBean> subPriceInfos;

        public String getOrderDiscountPrice() {
            return orderDiscountPrice;
        }

        public String getOrderOriginalPrice() {
            return orderOriginalPrice;
        }

        public String getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public List<SubPriceInfosBean> getSubPriceInfos() {
            return subPriceInfos;
        }

        /**
         * 一种产品类型的小计；放进 Bundle 传给价格明细页，所以实现 Parcelable
         */
        public static class SubPriceInfosBean implements Parcelable {
            private String productTypeName;
            private String payedPrice;      // 交给 new BigDecimal(..)
            /**
             * A count beside the subtotal amount; payedPrice is not multiplied by it here.
             */
            private int num;

            public SubPriceInfosBean() {
            }

            /**
             * Same ordered read as ExtraProductsBean but with two strings then an int; adding a
             * field means changing this constructor and writeToParcel at the same position.
             */
            protected SubPriceInfosBean(Parcel in) {
                this.productTypeName = in.readString();
                this.payedPrice = in.readString();
                this.num = in.readInt();
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public String getPayedPrice() {
                return payedPrice;
            }

            public int getNum() {
                return num;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // 顺序须与 Parcel 构造方法的读取顺序一致
                dest.writeString(this.productTypeName);
                dest.writeString(this.payedPrice);
                dest.writeInt(this.num);
            }

            /**
             * Must stay public static final and named CREATOR so Android can rebuild these
             * subtotals after they pass through a Bundle.
             */
            public static final Creator<SubPriceInfosBean> CREATOR = new Creator<SubPriceInfosBean>() {
                @Override
                public SubPriceInfosBean createFromParcel(Parcel source) {
                    return new SubPriceInfosBean(source);
                }

                @Override
                public SubPriceInfosBean[] newArray(int size) {
                    return new SubPriceInfosBean[size];
                }
            };
        }
    }
}
