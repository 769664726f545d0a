// Stand-in for the app's backend API, whose service can't be reached here: what the server holds
// for one run (in memory only).
package com.welsalio.bigtreehealth.stub;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Members (with what each keeps: records, reminders, favourites, coupons...), access tokens,
 * verification codes and family-care links. ApiServer runs every handler while holding this
 * object's lock, so handlers read and change it without further locking.
 */
public final class State {

    /** A registered member. account is the cellphone number the app logs in with. */
    public static final class Member {
        public final String id;
        public final String account;
        public String password;
        /** Profile fields by their JSON names in MemberInfo1Data (Name, Gender, Birthday...). */
        public final Map<String, String> profile = new LinkedHashMap<>();
        public String pushToken;
        public String mobileInfo;
        /** The member's notification inbox (ModelData.PushApp objects), newest first. */
        public final List<Map<String, Object>> inbox = new ArrayList<>();
        /** Measurement and check-up records (MeasureApi), in the order they were added. */
        public final List<Measure> measures = new ArrayList<>();
        /** Push category switches (NotifyApi) by ModelData.PushStatus name; 1 on, 0 off. */
        public final Map<String, Integer> pushStatus = new LinkedHashMap<>();
        /** Reminder slots (NotifyApi) by Type, 1 medication and 2 measurement (ModelData.Push objects). */
        public final Map<Integer, List<Map<String, Object>>> reminders = new HashMap<>();
        /** The pregnancy-check reminder (NotifyApi, ModelData.PushPreg), null until first asked for. */
        public Map<String, Object> pregReminder;
        /** Favourite store StoreIds and hospital ItemIDs (StoreApi). */
        public final Set<Integer> favoriteStores = new LinkedHashSet<>();
        public final Set<Integer> favoriteHospitals = new LinkedHashSet<>();
        /** Coupons issued to the member from the server's catalogue (StoreApi), by catalogue id. */
        public final Map<String, Coupon> coupons = new LinkedHashMap<>();
        /** The avatar uploaded with api_member_mod_img (MemberApi), served under avatarKey. */
        public byte[] avatar;
        public String avatarType;
        public String avatarKey;
        /** Store (POS) membership claimed through member/api_check_pos (MemberApi). */
        public boolean posMember;
        public String posIdc;
        /** The insurance sign-up sent to insurance/fubon.php (MemberApi, FuBonInfoData fields). */
        public Map<String, String> fubon;
        /** The store (StoreId) picked for it, sent with Method "get" (FuBonActivity). */
        public String fubonStore;
        /** Dates ("yyyy/MM/dd HH:mm") and texts of the health-bank files sent to api_health_insurance_add. */
        public final List<String[]> insuranceUploads = new ArrayList<>();
        /** The employee account bound with ft_sso/bindMember (SsoApi), or null for a member who is no employee. */
        public String ftAccount;
        /** Questions sent to customer service (ServiceApi), oldest first. */
        public final List<ServiceApi.Question> questions = new ArrayList<>();
        /** Assistive-device trial bookings (ServiceApi), oldest first; cancelled ones keep their reason. */
        public final List<ServiceApi.Booking> bookings = new ArrayList<>();
        /** Satisfaction answers (ServiceApi) by survey target: question id to its point (1..full) or text. */
        public final Map<String, Map<Integer, Object>> satisfaction = new LinkedHashMap<>();

        Member(String id, String account, String password) {
            this.id = id;
            this.account = account;
            this.password = password;
        }
    }

    /** One reading (V2Measure): a body-data type (1-12, 148) or a check-up item ID, with its values as sent. */
    public static final class Measure {
        public final int id;
        public final int type;
        public String[] values;
        /** "yyyy/MM/dd HH:mm" */
        public String date;
        public int bluetooth;
        /** V2AddMeasureReq.Name: the meter's name or the app's "add by hand" text. */
        public final String source;
        public final String created;

        Measure(int id, int type, String[] values, String date, int bluetooth, String source, String created) {
            this.id = id;
            this.type = type;
            this.values = values;
            this.date = date;
            this.bluetooth = bluetooth;
            this.source = source;
            this.created = created;
        }
    }

    /** A family-care link (MeasureApi): the carer sees the cared member's records once the invitee accepts. */
    public static final class Care {
        public final String carerId;
        public final String caredId;
        public final String inviterId;
        /** The name the inviter gave the other member (api_member_care_add Title). */
        public final String inviterTitle;
        /** 0 waiting for the invitee, 1 accepted, 2 rejected. */
        public int status;

        Care(String carerId, String caredId, String inviterId, String inviterTitle) {
            this.carerId = carerId;
            this.caredId = caredId;
            this.inviterId = inviterId;
            this.inviterTitle = inviterTitle;
        }
    }

    /** An employee's referral of a phone (SsoApi): the member with that phone accepts it with the code. */
    public static final class Referral {
        public final int id;
        public final String code;
        public final String inviterId;
        public final String phone;
        public final String created;
        public String inviteeId;
        public String updated;
        /** 0 waiting for the invitee, 1 accepted. */
        public int state;

        Referral(int id, String code, String inviterId, String phone, String created) {
            this.id = id;
            this.code = code;
            this.inviterId = inviterId;
            this.phone = phone;
            this.created = created;
            this.updated = created;
        }
    }

    /** A catalogue coupon issued to one member (StoreApi). */
    public static final class Coupon {
        public final String catalogueId;
        public final String code;
        /** "yyyy-MM-dd" */
        public final String issued;
        /** When it was used or exchanged ("yyyy-MM-dd HH:mm"), or null. */
        public String used;

        Coupon(String catalogueId, String code, String issued) {
            this.catalogueId = catalogueId;
            this.code = code;
            this.issued = issued;
        }
    }

    /** A registration sent by api_register, waiting for its SMS code (Type 0). */
    public static final class Registration {
        public final String password;
        public final Map<String, String> profile;

        Registration(String password, Map<String, String> profile) {
            this.password = password;
            this.profile = profile;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private int nextMemberId = 1;
    private int nextSerial = 1;

    /** Members by account. */
    public final Map<String, Member> members = new HashMap<>();
    /** Registrations by account, until their code is checked. */
    public final Map<String, Registration> registrations = new HashMap<>();
    /** Member ids by access token. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Last code sent, by account + "/" + Act. */
    public final Map<String, String> codes = new HashMap<>();
    /** "account/Type" pairs whose code was checked and not yet used up (e.g. "0912345678/1" lets api_pwd_mod run once). */
    public final Set<String> verified = new HashSet<>();
    /** Family-care links between members (MeasureApi). */
    public final List<Care> cares = new ArrayList<>();
    /** Employee referrals (SsoApi), in the order they were sent. */
    public final List<Referral> referrals = new ArrayList<>();

    public Member addMember(String account, String password, Map<String, String> profile) {
        Member m = new Member(String.valueOf(nextMemberId++), account, password);
        m.profile.putAll(profile);
        members.put(account, m);
        return m;
    }

    public Member memberById(String id) {
        for (Member m : members.values()) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** The member the token was issued to, or null for a missing, unknown or ended token. */
    public Member memberByToken(String token) {
        if (token == null) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : memberById(id);
    }

    public String issueToken(Member m) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        String token = sb.toString();
        tokens.put(token, m.id);
        return token;
    }

    public void removeMember(Member m) {
        members.remove(m.account);
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            if (it.next().getValue().equals(m.id)) {
                it.remove();
            }
        }
        cares.removeIf(c -> c.carerId.equals(m.id) || c.caredId.equals(m.id));
        referrals.removeIf(r -> r.inviterId.equals(m.id) || m.id.equals(r.inviteeId));
        codes.keySet().removeIf(k -> k.startsWith(m.account + "/"));
        verified.removeIf(k -> k.startsWith(m.account + "/"));
    }

    /** A new id for records, coupons and inbox items, unique for this run. */
    public int serial() {
        return nextSerial++;
    }

    public Measure addMeasure(Member m, int type, String[] values, String date, int bluetooth, String source,
                              String created) {
        Measure r = new Measure(serial(), type, values, date, bluetooth, source, created);
        m.measures.add(r);
        return r;
    }

    public Care addCare(String carerId, String caredId, String inviterId, String inviterTitle) {
        Care c = new Care(carerId, caredId, inviterId, inviterTitle);
        cares.add(c);
        return c;
    }

    public Coupon issueCoupon(Member m, String catalogueId, String issued) {
        Coupon c = new Coupon(catalogueId, "C" + catalogueId + "-" + m.id + "-" + serial(), issued);
        m.coupons.put(catalogueId, c);
        return c;
    }

    /** A new random 6-digit code, kept as the one to match for this account and Act. */
    public String newCode(String account, int act) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(account + "/" + act, code);
        return code;
    }
}
