/*
 * Holds one property listing as Gson builds it from JSON. Flat top-level fields sit beside nested
 * objects for the building record, the key and exclusivity holders, the callers, the survey agent
 * and the photos, and private fields are reached through get/set pairs. Most values are kept as
 * strings, so callers parse any numbers themselves. clone gives a shallow copy, so the lists and
 * nested objects stay shared with the original. The two Parcelable nested types, SourceImage and
 * Assigners, write and read their fields in one fixed order so they can pass between Android
 * components.
 */
package com.belmemex.wnyg.observable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseSource implements Cloneable {
    /**
     * The nested record repeats many top-level names, such as total_floor, district_id and
     * summary. The two levels are filled from different JSON objects and this class never keeps
     * them in sync.
     */
    public AgencyHouse agency_house;
    public int id;
    public String summary;
    public String verify;
    public String verify_agent_id;
    public String verify_reverse;
    public String verify_group_id;
    public String verify_store_id;
    public String verify_company_area_id;
    public String verify_company_big_area_id;
    public String open;
    public String open_agent_id;
    public String open_store_id;
    public String open_reverse;
    public String total_floor;

    /**
     * Private, so it is reached only through getComeFrom and setComeFrom; the annotation maps the
     * snake_case key onto the camelCase name.
     */
    @SerializedName("come_from")
    private String comeFrom;

    public String district_id;
    public String business_id;
    /**
     * Stays null when the key is absent; getSupporting hides that from readers but does not change
     * the field.
     */
    public List<String> supporting;//配套设备
    public String lease_unit_price;
    public String sale_unit_price;
    /**
     * The annotation repeats the field name, which pins the JSON key even if a field naming policy
     * is set on the Gson instance.
     */
    @SerializedName("store")
    public String store;
    @SerializedName("agent")
    public String agent;
    public boolean is_subway;//是否在地铁附近
    public boolean is_school;//是否是学区房  true 是学区房
    public boolean is_weiyi;//是否唯一
    public String sale_status;
    public String lease_status;
    public List<String> source_lease_status;
    public List<String> source_sale_status;
    public String excepted_time;
    public String laiyuan;
    public String from;
    public int house_id;
    public String delivery_at;
    public boolean can_survey_agent;

    public List<CustomAgent> custom_roles;
    public List<Assigners> assigners;
    public List<String> scope_org_ids;
    public String lift_number;

    public String city_id;
    public String source_id;
    /**
     * Read and written only through getDoorName and setDoorName, and kept apart from
     * show_door_name and agency_house.door_name.
     */
    @SerializedName("door_name")
    private String doorName;//户号
    public String low_lease_price;
    public String protector_reverse;
    public boolean is_full;
    public String entrust_id;
    public String description_lease_private;

    public List<doubleonly> only_double;
    public boolean no_tax;
    public boolean if_ckdh_trace_config;
    public String relation;
    public String show_door_name;
    public String show_floor_name;
    public String show_ridgepole_name;
    public String show_unity_name;
    public String house_plan;
    public Survey survey;
    public String uuid;
    public boolean is_sun;
    public boolean upload_local_way;
    public boolean upload_check_way;
    public String panorama_url;
    public boolean panorama_status;//全景图状态
    public String loan;
    public OnlyReverse only_reverse;
    public String first_open_reverse;
    public String version;
    public boolean edit_ridgepole_version;
    public boolean is_call_owner;
    public CallBean callers;
    /**
     * Each entry is a plain string-to-string map with no fixed set of keys enforced here.
     */
    public List<Map<String, String>> wtPics;
    public KeyValid key_valid;
    public String private_summary;
    public boolean is_view;
    public Only only;
    public String type;

    public KeyReverse key_reverse;
    public Key key;
    /**
     * Photos grouped by room label; see SourcePics for how each label maps to a list.
     */
    @SerializedName("sourcePics")
    public SourcePics sourcePics;
    public boolean source_pics_upload_way;//上传照片时的方式

    public boolean is_urgent;//急售
    public List<onlyPic> only_pic;
    public List<Image> new_links; //图片列表

    public boolean access_edit_door;//是否允许编辑门牌
    public String sex;

    public boolean community_locked;
    public String totalFloorId;
    public String main_num3;
    public String sponsor_address;
    public String sponsor_pos_cox;
    public String sponsor_pos_coy;

    /**
     * Object.clone copies every field by value, so primitives and String references end up
     * independent. agency_house, survey and every List are the same objects in both copies, so
     * adding to only_pic on the copy also changes the original; reassigning a field on the copy
     * does not.
     */
    @Override
    public Object clone() {
        HouseSource houseSource = null;
        try {
            // Because the class implements Cloneable, this call does not throw here; only the
            // catch path would leave the returned value null.
            houseSource = (HouseSource) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return houseSource;
    }

    /**
     * The flags are boxed Booleans, so a missing key leaves them null rather than false; unboxing
     * one without a null check throws.
     */
    public static class onlyPic {
        public String id;
        public String url;
        public String name;
        public Boolean can_view;
        public Boolean can_delete;
    }

    /**
     * Being Serializable lets a list entry be put into an Intent or Bundle as-is.
     */
    public static class Image implements Serializable {
        public String img_url; //图片url
        public String img_name; //图片标签
    }

    /**
     * edit and delete are primitive, so they read as false when the JSON omits them.
     */
    public static class CustomAgent {
        public String id;
        public String app_edit_org;//是否自主选
        public String app_detail_org;//是否自主详情
        public boolean has;
        public String type;  //经纪人类型
        public String agent_name;
        public String agent_id;
        public String org_name;
        public boolean edit;//是否可编辑
        public boolean delete;//是否可删除
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing HouseSource, as in
     * outer.new KeyReverse().
     */
    public class KeyReverse {
        public String agent;
        public String key_date;
        public String id;
    }

    public class Key {
        public String agent;
        public String key_date;
        public String id;
    }

    /**
     * Same three fields as Key and Only, but the date field is only_date.
     */
    public class OnlyReverse implements Serializable {
        public String agent;
        public String only_date;
        public String id;
    }

    /**
     * One entry of only_double; static, so it can be built without an enclosing HouseSource.
     */
    public static class doubleonly {
        public String agent;
        public String only_date;
        public String id;
        public String agent_reverse;
        public String type;
    }

    /**
     * Every field is a String, including counts and areas such as room and used_square, so numeric
     * use needs parsing plus handling of null or empty values.
     */
    public static class AgencyHouse {
        public String id;
        public String community_id;
        public String community_type;
        public String community_name;
        public String unity_id;
        public String unity_name;
        public String ridgepole_id;
        public String ridgepole_name;
        public String door_id;
        public String door_name;
        public String floor_id;
        public String floor_name;//楼层
        public String floor_name_num;
        public String room;
        public String hall;
        public String toilet;
        public String kitchen;
        public String balcony;
        public String decoration_level;
        public String direction;
        public String heating_supply;
        public String gas_supply;
        public String used_square;
        public String total_floor;
        public String arch_type;
        public String summary;
        public String ownership_year;
        public String ownership_type;
        public String city_id;
        public String district_id;
        public String business_id;
        public String arch_structure;
        public String arch_square;
        public String delivery_at;
        public String sale_status;
        public String lift_number;
    }

    /**
     * id is an int and reads as 0 when the key is missing.
     */
    public static class Survey {
        public int id;
        public String agent_id;
        public String agent_name;
        public String agent_title;
        public String org_id;
    }

    /**
     * Inner class that pairs a title with the caller entries listed under it.
     */
    public class CallBean {
        public String title;
        public List<CallersBean> callers;
    }

    public class CallersBean {
        public String type;
        public int value;
        public String name;
    }

    /**
     * valid is primitive and defaults to false if absent.
     */
    public class KeyValid {
        public String org;
        public boolean valid;
    }

    /**
     * Image entry used both in Gson parsing, through the annotated keys, and in Android Parcels.
     * height, length and width have no annotation and match their keys by name.
     */
    public static class SourceImage implements Parcelable {
        /**
         * Android looks up this static field by name to rebuild instances. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an empty array for
         * typed-array reads.
         */
        public static final Creator<SourceImage> CREATOR = new Creator<SourceImage>() {
            @Override
            public SourceImage createFromParcel(Parcel source) {
                return new SourceImage(source);
            }

            @Override
            public SourceImage[] newArray(int size) {
                return new SourceImage[size];
            }
        };
        @SerializedName("url")
        public String url;
        @SerializedName("id")
        public int id;
        @SerializedName("title")
        public String title;
        @SerializedName("summary")
        public String summary;
        @SerializedName("is_cover")
        public boolean isCover;

        public String height;
        public String length;
        public String width;


        /**
         * Leaves every field at its default (null, 0, false); this is also the constructor plain
         * new uses.
         */
        public SourceImage() {

        }

        /**
         * Reads in exactly the order writeToParcel writes. A field added to one must go into the
         * other at the same position, or every later field reads the wrong value; for example,
         * swapping title and summary in only one method puts the title into summary.
         */
        protected SourceImage(Parcel in) {
            this.url = in.readString();
            this.id = in.readInt();
            this.title = in.readString();
            this.summary = in.readString();
            // A stored 1 reads back as true and 0 as false, matching the write below.
            this.isCover = in.readByte() != 0;
            this.height = in.readString();
            this.length = in.readString();
            this.width = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
            dest.writeInt(this.id);
            dest.writeString(this.title);
            dest.writeString(this.summary);
            // Parcel has no boolean writer used here, so the flag travels as one byte.
            dest.writeByte(this.isCover ? (byte) 1 : (byte) 0);
            dest.writeString(this.height);
            dest.writeString(this.length);
            dest.writeString(this.width);
        }
    }

    /**
     * Each list is filled from the JSON key given in its annotation. A label missing from the
     * response leaves its list null, not empty.
     */
    public static class SourcePics {
        @SerializedName("主卧")
        public List<SourceImage> masterBedroom;
        @SerializedName("次卧1")
        public List<SourceImage> bedroom1;
        @SerializedName("次卧2")
        public List<SourceImage> bedroom2;
        @SerializedName("次卧3")
        public List<SourceImage> bedroom3;
        @SerializedName("厨房")
        public List<SourceImage> kitchen;
        @SerializedName("卫生间")
        public List<SourceImage> toilet;
        @SerializedName("阳台")
        public List<SourceImage> balcony;
        @SerializedName("客厅")
        public List<SourceImage> livingRoom;
        @SerializedName("餐厅")
        public List<SourceImage> diningRoom;
        @SerializedName("户型图")
        public List<SourceImage> houseType;
    }

    /**
     * Like SourceImage, but it uses the key name instead of title, has no dimensions and is not
     * Parcelable.
     */
    public static class AddSourcePics {
        @SerializedName("url")
        public String url;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("summary")
        public String summary;
        @SerializedName("is_cover")
        public boolean isCover;
    }

    /**
     * Both Serializable and Parcelable, so it can go into an Intent either way.
     */
    public static class Assigners implements Serializable, Parcelable {
        public int id;
        public String category;
        public String org_full;

        /**
         * Leaves id at 0 and both strings null.
         */
        public Assigners(){

        }

        public static final Creator<Assigners> CREATOR = new Creator<Assigners>() {
            @Override
            public Assigners createFromParcel(Parcel source) {
                return new Assigners(source);
            }

            @Override
            public Assigners[] newArray(int size) {
                return new Assigners[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is id, category, org_full; the Parcel constructor below reads them back in
            // that same order.
            dest.writeInt(this.id);
            dest.writeString(this.category);
            dest.writeString(this.org_full);
        }

        protected Assigners(Parcel in) {
            this.id = in.readInt();
            this.category = in.readString();
            this.org_full = in.readString();
        }
    }

    /**
     * Inner class with the same shape as OnlyReverse; creating one with new needs an enclosing
     * HouseSource.
     */
    public class Only implements Serializable {
        public String agent;
        public String only_date;
        public String id;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    /**
     * When the field is null, this returns a fresh empty list without storing it, so anything
     * added to that list is lost and the next call returns another empty list. When the field is
     * set, it returns the same list, so additions stick: after setSupporting(list) and
     * getSupporting().add("x"), list contains "x".
     */
    public List<String> getSupporting() {
        if (null == supporting) {
            return new ArrayList<>();
        }
        return supporting;
    }

    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setSupporting(List<String> supporting) {
        this.supporting = supporting;
    }

    /**
     * Backed by the private field mapped from only_house, which is declared after these accessors;
     * Java allows that order.
     */
    public String getSource_only_house() {
        return source_only_house;
    }

    public void setSource_only_house(String only_house) {
        this.source_only_house = only_house;
    }

    /**
     * only_house : 是否唯一
     */
    @SerializedName("only_house")
    private String source_only_house;

    /**
     * Backed by the private field mapped from tax_date, declared just below.
     */
    public String getSource_tax_date() {
        return source_tax_date;
    }

    public void setSource_tax_date(String source_tax_date) {
        this.source_tax_date = source_tax_date;
    }

    /**
     * tax_date : 满税
     */
    @SerializedName("tax_date")
    private String source_tax_date;

    /**
     * Mapped from lease_price. It is separate from lease_unit_price and low_lease_price, and
     * nothing here relates them.
     */
    @SerializedName("lease_price")
    private String leasePrice;
    public String door_detail;
    public String door_detail_info;
    /**
     * Private with no annotation, so it is filled from the key category and read through
     * getCategory.
     */
    private String category;

    private String title;
    private String direction;
    private String level;
    private String room;
    private String hall;
    private String balcony;
    private String toilet;
    /**
     * Unlike its private neighbours room, hall and toilet, this one is public and has no
     * accessors.
     */
    public String kitchen;
    @SerializedName("key_time")
    private String keyTime;
    @SerializedName("is_key")
    private String isKey;
    @SerializedName("owner_name")
    private String ownerName;
    private String credit;
    @SerializedName("high_price")
    private String highPrice;
    @SerializedName("low_price")
    private String lowPrice;
    @SerializedName("community_id")
    private String communityId;
    /**
     * Public with no getter or setter, unlike communityId just above it.
     */
    @SerializedName("community_name")
    public String communityName;
    @SerializedName("community_type")
    private String communityType;
    @SerializedName("ridgepole_id")
    private String ridgepoleId;
    @SerializedName("ridgepole_name")
    private String ridgepoleName;
    @SerializedName("door_id")
    private String doorId;
    @SerializedName("arch_type")
    private String archType;
    @SerializedName("build_years")
    private String buildYears;
    @SerializedName("unity_id")
    private String unityId;
    @SerializedName("unity_name")
    private String unityName;
    @SerializedName("used_square")
    private String usedSquare;
    @SerializedName("arch_structure")
    private String archStructure;
    @SerializedName("gas_supply")
    private String gasSupply;
    @SerializedName("arch_square")
    private String archSquare;
    @SerializedName("heating_supply")
    private String heatingSupply;
    @SerializedName("decoration_level")
    private String decorationLevel;
    @SerializedName("ownership_type")
    private String ownershipType;
    @SerializedName("ownership_year")
    private String ownershipYear;
    @SerializedName("floor_id")
    private String floorId;
    @SerializedName("floor_name")
    private String floorName;
    private String mobile;
    private String weixin;
    private String qq;
    private String email;
    @SerializedName("see_house_time")
    private String seeHouseTime;
    @SerializedName("pay_way")
    private String payWay;
    @SerializedName("lease_pay_way")
    private String leasePayWay;

    // 获取
    public String getTitle() {
        return title;
    }
    /**
     * Each getter returns its field as stored, so any key missing from the JSON comes back null;
     * getSupporting is the only accessor that substitutes a default.
     */
    public String getDirection() {
        return direction;
    }
    public String getLevel() {
        return level;
    }
    public String getRoom() {
        return room;
    }
    public String getHall() {
        return hall;
    }
    public String getBalcony() {
        return balcony;
    }
    public String getToilet() {
        return toilet;
    }
    public String getKeyTime() {
        return keyTime;
    }
    public String getIsKey() {
        return isKey;
    }
    public String getOwnerName() {
        return ownerName;
    }
    public String getCredit() {
        return credit;
    }
    public String getHighPrice() {
        return highPrice;
    }
    public String getLowPrice() {
        return lowPrice;
    }
    public String getCommunityType() {
        return communityType;
    }
    public String getRidgepoleId() {
            return ridgepoleId;
    }
    public String getDoorId() {
        return doorId;
    }
    public String getArchType() {
        return archType;
    }
    public String getBuildYears() {
        return buildYears;
    }
    public String getCategory() {
        return category;
    }
    public String getUnityName() {return unityName;}
    public String getUnityId() {return unityId;}
    public String getUsedSquare() {
        return usedSquare;
    }
    public String getArchStructure() {
            return archStructure;
        }
    public String getGasSupply() {
            return gasSupply;
        }
    public String getArchSquare() {
            return archSquare;
    }
    public String getRidgepoleName() {return ridgepoleName;}
    public String getHeatingSupply() {return heatingSupply;}
    public String getDecorationLevel() {return decorationLevel;}
    public String getOwnershipType() {return ownershipType;}
    public String getOwnershipYear() {return ownershipYear;}
    public String getDoorName() {return doorName;}
    public String getFloorId() {return floorId;}
    public String getFloorName() {return floorName;}
    public String getMobile() {return mobile;}
    public String getWeixin() {return weixin;}
    public String getQq() {return qq;}
    public String getEmail() {return email;}
    public String getSeeHouseTime() {return seeHouseTime;}
    public String getCommunityId() {return communityId;}
    public String getLeasePrice() {return leasePrice;}
    public String getPayWay() {return payWay;}
    public String getLeasePayWay() {return leasePayWay;}
    /**
     * Returns the public top-level summary, not agency_house.summary or private_summary.
     */
    public String getSummary() {return summary;}

    // 设置
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * Setters assign the value as given, with no validation or copying; passing null clears the
     * field.
     */
    public void setRoom(String room) {
        this.room = room;
    }
    public void setHall(String hall) {
        this.hall = hall;
    }
    public void setToilet(String toilet) {
        this.toilet = toilet;
    }
    public void setBalcony(String balcony) {
        this.balcony = balcony;
    }
    public void setLevel(String level) {
        this.level = level;
    }
    public void setDirection(String direction) {
        this.direction = direction;
    }
    public void setKeyTime(String keyTime) {
        this.keyTime = keyTime;
    }
    public void setIsKey(String isKey) {
        this.isKey = isKey;
    }
    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }
    public void setQq(String qq) {
        this.qq = qq;
    }
    public void setEmail(String email) {
        this.email = email;
    }
    public void setCredit(String credit) {
        this.credit = credit;
    }
    public void setSeeHouseTime(String seeHouseTime) {
        this.seeHouseTime = seeHouseTime;
    }
    public void setOwnershipYear(String ownershipYear) {
        this.ownershipYear = ownershipYear;
    }
    public void setLeasePrice(String leasePrice) {
        this.leasePrice = leasePrice;
    }
    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }
    public void setLeasePayWay(String leasePayWay) {
        this.leasePayWay = leasePayWay;
    }
    public void setHighPrice(String highPrice) {
        this.highPrice = highPrice;
    }
    public void setLowPrice(String lowPrice) {
        this.lowPrice = lowPrice;
    }
    public void setCommunityType(String communityType) {
        this.communityType = communityType;
    }
    public void setRidgepoleId(String ridgepoleId) {
        this.ridgepoleId = ridgepoleId;
    }
    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }
    public void setArchType(String archType) {
        this.archType = archType;
    }
    public void setBuildYears(String buildYears) {
        this.buildYears = buildYears;
    }
    public void setCategory(String category) {
        this.category = category;
    }
    public void setUnityName(String unityName) {this.unityName = unityName;}
    public void setUnityId(String unityId) {this.unityId = unityId;}
    public void setUsedSquare(String usedSquare) {
        this.usedSquare = usedSquare;
    }
    public void setArchStructure(String archStructure) {
        this.archStructure = archStructure;
    }
    public void setGasSupply(String gasSupply) {
        this.gasSupply = gasSupply;
    }
    public void setArchSquare(String archSquare) {
        this.archSquare = archSquare;
    }
    public void setRidgepoleName(String ridgepoleName) {this.ridgepoleName = ridgepoleName;}
    public void setHeatingSupply(String heatingSupply) {this.heatingSupply = heatingSupply;}
    public void setDecorationLevel(String decorationLevel) {this.decorationLevel = decorationLevel;}
    public void setOwnershipType(String ownershipType) {this.ownershipType = ownershipType;}
    /**
     * Writes the private doorName that getDoorName reads; show_door_name is left unchanged.
     */
    public void setDoorName(String doorName) {this.doorName = doorName;}
    public void setFloorId(String floorId) {this.floorId = floorId;}
    public void setFloorName(String floorName) {this.floorName = floorName;}
    /**
     * Writes the same public field that callers can also assign directly.
     */
    public void setSummary(String summary) {this.summary = summary;}
    public void setCommunityId(String communityId) {this.communityId = communityId;}

}
