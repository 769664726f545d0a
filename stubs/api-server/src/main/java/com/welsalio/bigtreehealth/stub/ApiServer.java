// Stand-in for the app's backend API (WebServiceUtil's hosts are placeholders whose service can't be
// reached here): a local HTTP server answering the app's Retrofit calls from what the app sent.
package com.welsalio.bigtreehealth.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Point the app's API_URL at http://127.0.0.1:PORT/ ; the app appends "api/" (WebServiceUtil) and
 * its Retrofit paths, so endpoints answer under /api/ (e.g. POST /api/api_login.php). Images (and
 * articles' PDF and media files) the server hands out are under /static/. The health-bank SDK's
 * endpoints (MHB_API_URL, http://127.0.0.1:PORT/mhb/) answer under /mhb/ (e.g. POST /mhb/login).
 *
 * Endpoints are registered in {@link #routes()}, one line per endpoint and one handler method each;
 * "html/" answers every page html/NAME/ that has no line of its own.
 * Unknown paths get HTTP 404 and a log line naming them.
 */
public final class ApiServer {

    /** An endpoint open to anyone. */
    public interface Handler {
        Reply handle(Request req);
    }

    /** An endpoint for a logged-in member; ApiServer resolves the access token first. */
    public interface MemberHandler {
        Reply handle(Request req, State.Member member);
    }

    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();

    private final State state = new State();
    private final Map<String, Handler> table = new HashMap<>();
    /** The health bank's endpoints: "METHOD path" (path relative to /mhb/) to handler. */
    private final Map<String, Handler> mhbTable = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    private ApiServer(int port) throws IOException {
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::exchange);
        server.start();
    }

    /** The endpoint table: "METHOD path" (path relative to /api/) to handler. */
    private void routes() {
        AccountApi account = new AccountApi(state);
        post("api_system_config.php", account::systemConfig);
        get("api_novice.php", account::novice);
        get("api_carousel_list_new.php", account::carousel);
        get("api_button.php", account::functionList);
        get("api_get_copywriting.php", account::copywriting);
        get("api_all_terms.php", account::terms);
        post("api_acc_check.php", account::accountCheck);
        post("api_register.php", account::register);
        post("api_get_verification.php", account::getVerification);
        post("api_check_verification.php", account::checkVerification);
        post("api_check_input.php", account::checkInput);
        post("api_pwd_mod.php", account::passwordModify);
        post("api_login.php", account::login);
        post("api_logout.php", member(account::logout));
        post("api_member_mobile_info.php", member(account::mobileInfo));
        post("api_get_member_info.php", member(account::memberInfo));
        post("api_app_push_list.php", member(account::pushList));
        post("v2/member/api_del.php", member(account::deleteMember));

        MeasureApi measure = new MeasureApi(state);
        post("v2/body-data/api_body_data_list.php", member(measure::list));
        post("v2/body-data/api_body_data_add.php", member(measure::add));
        post("v2/body-data/api_body_data_mod.php", member(measure::modify));
        post("api_body_data_del.php", member(measure::delete));
        get("api_body_check_item.php", measure::checkItemList);
        get("api_bluetooth_machine.php", measure::bluetoothMachines);
        post("api_member_care_list.php", member(measure::careList));
        post("api_member_care_add.php", member(measure::careAdd));
        post("api_member_care_agree.php", member(measure::careAgree));
        post("api_member_care_del.php", member(measure::careDelete));
        post("api_health_report.php", member(measure::report));

        MeterApi meter = new MeterApi(state);
        get("recommendList/action.php", member(meter::recommendQuery));
        post("recommendList/action.php", member(meter::recommendAdd));

        NotifyApi notify = new NotifyApi(state);
        post("api_app_member_push_status.php", member(notify::pushStatus));
        post("api_app_member_push_status_mod.php", member(notify::pushStatusModify));
        post("api_app_member_push_list.php", member(notify::reminderList));
        post("api_app_member_push_list_mod.php", member(notify::reminderModify));
        post("api_app_push_list_mod.php", member(notify::inboxModify));

        StoreApi store = new StoreApi(state);
        get("api_store_menu.php", store::storeMenu);
        get("api_store_all.php", store::storeAll);
        post("api_store_favorite.php", member(store::storeFavorite));
        get("api_hospital_list.php", store::hospitalList);
        post("api_hospital_favorite.php", member(store::hospitalFavorite));
        get("api_hospital_area.php", store::hospitalArea);
        get("coupon/action.php", member(store::myCoupons));
        post("coupon/action.php", member(store::useCoupon));
        post("coupon/api_my_coupon_use.php", member(store::exchangeCoupon));

        MedicationApi med = new MedicationApi();
        post("api_check_personal.php", member(med::checkPersonal));
        post("v2/health-insurance/api_health_insurance_list.php", member(med::healthInsuranceList));
        post("api_drug_taking_user_list.php", member(med::userList));
        post("api_drug_taking_user_add_mod.php", member(med::userAddModify));
        post("api_drug_taking_user_del.php", member(med::userDelete));
        post("api_drug_taking_add.php", member(med::add));
        post("api_drug_taking_list.php", member(med::list));
        post("api_drug_taking_detail.php", member(med::detail));
        post("api_drug_taking_del.php", member(med::cancel));
        get("api_drug_taking_refund.php", med::refund);
        get("drug_taking/img.php", med::image);

        MemberApi memberApi = new MemberApi(state);
        post("api_member_mod.php", member(memberApi::modify));
        post("api_member_mod_img.php", member(memberApi::modifyImage));
        get("member/avatar.php", memberApi::avatar);
        get("barcode.php", memberApi::barcode);
        post("api_member_record_h_point_list.php", member(memberApi::healthPoints));
        post("member/api_check_pos.php", member(memberApi::checkPos));
        post("insurance/fubon.php", member(memberApi::fubon));
        post("api_health_insurance_add.php", member(memberApi::addHealthInsurance));

        BabyApi baby = new BabyApi();
        post("api_baby_info_list.php", member(baby::list));
        post("api_baby_info_add.php", member(baby::add));
        post("api_baby_info_detail.php", member(baby::detail));
        post("api_baby_info_del.php", member(baby::delete));
        post("api_baby_feed_add.php", member(baby::addFeed));
        post("api_baby_growing_add.php", member(baby::addGrowth));
        post("api_baby_growing_list.php", member(baby::growList));
        post("api_baby_diaper_add.php", member(baby::addDiaper));
        post("api_baby_diaper_mod.php", member(baby::modifyDiaper));
        post("api_baby_diaper_del.php", member(baby::deleteDiaper));
        post("api_baby_data_del.php", member(baby::deleteRecord));
        post("api_baby_recording_list.php", member(baby::recordList));
        post("api_baby_info_statistics.php", member(baby::statistics));
        post("api_baby_vaccine_list.php", member(baby::vaccineList));
        post("api_baby_vaccine_add.php", member(baby::addVaccine));
        post("api_baby_vaccine_del.php", member(baby::deleteVaccine));
        post("api_mother_info_list.php", member(baby::motherList));
        post("api_mother_info_add.php", member(baby::motherAdd));
        post("api_mother_info_mod.php", member(baby::motherModify));
        post("api_mother_info_del.php", member(baby::motherDelete));
        get("mother_info/img.php", baby::motherImage);
        post("api_symptom_code_list.php", baby::symptomList);

        SsoApi sso = new SsoApi(state, measure);
        post("ft_sso/bindMember.php", sso::bindMember);
        get("emp-member-care/action.php", member(sso::list));
        post("emp-member-care/action.php", member(sso::action));
        post("emp-member-care/api_body_data_list.php", member(sso::bodyData));
        get("html/emp_health_check/", sso::reportPage);

        ContentApi content = new ContentApi(state);
        post("api_buy_url.php", content::buyUrl);
        get("api_health_case_type_list.php", content::caseTypes);
        get("api_health_case_list.php", content::caseList);
        get("api_health_case_detail.php", content::caseDetail);
        get("api_get_weather.php", content::weather);
        post("v2/health-analysis/api_health_analysis.php", content::healthAnalysis);
        get("html/weather/", content::weatherPage);
        get("html/", content::page);

        DoctorApi doctor = new DoctorApi();
        post("doctor/api/getToken", doctor::token);
        post("doctor/partner/register", doctor::register);
        post("doctor/partner/patient_goto", doctor::patientGoto);
        get("doctor/page/", doctor::page);

        PayApi pay = new PayApi();
        post("taishin/credit_card.php", member(pay::creditCard));
        get("taishin/card_auth/", pay::authPage);
        post("taishin/card_auth/", pay::authSubmit);

        ServiceApi service = new ServiceApi(state);
        get("api_qa_list.php", service::qaList);
        post("api_qa_log.php", service::qaLog);
        post("api_member_question_add.php", member(service::questionAdd));
        post("api_member_question_list.php", member(service::questionList));
        post("api_member_question_del.php", member(service::questionDelete));
        get("member_question/img.php", service::questionImage);
        post("v2/auxiliary-tool/api_auxiliary_tool_list.php", service::toolList);
        post("v2/auxiliary-tool/api_auxiliary_tool_list_store.php", service::timeList);
        post("v2/reserved/api_reserved_store.php", service::unitStores);
        post("v2/reserved/api_reserved_auxiliary.php", service::storeUnits);
        post("v2/reserved/api_reserved_add.php", member(service::bookingAdd));
        post("v2/reserved/api_reserved_list.php", member(service::bookingList));
        post("v2/reserved/api_reserved_del.php", member(service::bookingDelete));
        post("v2/reserved/api_reserved_store_list.php", service::consultationStores);
        post("v2/cooperative_manufacturer/api_cooperative_manufacturer.php", member(service::serviceTrack));
        post("v2/satisfaction_survey/api_satisfaction.php", member(service::satisfactionList));
        post("v2/satisfaction_survey/api_get_satisfaction.php", member(service::satisfactionContent));
        post("v2/satisfaction_survey/api_satisfaction_add.php", member(service::satisfactionAdd));

        HealthBankApi bank = new HealthBankApi();
        mhb("status", bank::status);
        mhb("announcement", bank::announcement);
        mhb("login", bank::login);
        mhb("data_category", bank::dataCategory);
        mhb("data_download", bank::dataDownload);
        mhb("data_ticket", bank::dataTicket);
        mhb("data_file", bank::dataFile);
        mhb("make_file_ticket", bank::makeFileTicket);
        mhb("pre_data_ticket", bank::preDataTicket);
        mhb("pre_data_file", bank::preDataFile);
    }

    /** A health-bank endpoint (POST, under /mhb/). */
    private void mhb(String path, Handler handler) {
        mhbTable.put("POST " + path, handler);
    }

    private void get(String path, Handler handler) {
        table.put("GET " + path, handler);
    }

    private void post(String path, Handler handler) {
        table.put("POST " + path, handler);
    }

    /** Wraps a member endpoint: no token or an unknown one ends the session (StatusCode 499). */
    private Handler member(MemberHandler handler) {
        return req -> {
            State.Member m = state.memberByToken(req.accessToken());
            return m == null ? Reply.sessionEnd() : handler.handle(req, m);
        };
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("api-server cannot listen on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code sent for this account (any Act), or null; for in-process tests. */
    public static String lastVerificationCode(String account) {
        return LAST_CODES.get(account);
    }

    /** Called by handlers when a code goes out: the code is printed, as an SMS would carry it. */
    static void codeSent(String account, int act, String code) {
        LAST_CODES.put(account, code);
        log("verification code for " + account + " (Act " + act + "): " + code);
    }

    static void log(String line) {
        System.out.println("[api-server] " + line);
        System.out.flush();
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String uriPath = ex.getRequestURI().getPath();
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Reply reply;
            if (uriPath.startsWith("/static/") && method.equals("GET")) {
                byte[] file = Content.staticFile(uriPath.substring("/static/".length()));
                reply = file == null ? notFound(method, uriPath)
                        : Reply.raw(200, uriPath.endsWith(".pdf") ? "application/pdf"
                                : uriPath.endsWith(".wav") ? "audio/wav" : "image/png", file);
            } else if (uriPath.startsWith("/api/") || uriPath.startsWith("/mhb/")) {
                boolean api = uriPath.startsWith("/api/");
                String path = uriPath.substring(5);
                Handler handler = (api ? table : mhbTable).get(method + " " + path);
                if (handler == null && api && path.matches("html/[^/]+/")) {
                    handler = table.get(method + " html/");
                }
                if (handler == null) {
                    reply = notFound(method, uriPath);
                } else {
                    Request req = new Request(method, path, ex.getRequestURI().getRawQuery(),
                            ex.getRequestHeaders(), body);
                    synchronized (state) {
                        reply = handler.handle(req);
                    }
                    log(method + " " + uriPath + " -> StatusCode " + reply.statusCode);
                }
            } else {
                reply = notFound(method, uriPath);
            }
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            if (reply.location != null) {
                ex.getResponseHeaders().set("Location", reply.location);
            }
            ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (RuntimeException e) {
            log("error on " + ex.getRequestMethod() + " " + ex.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            byte[] msg = ("server error: " + e).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            ex.sendResponseHeaders(500, msg.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(msg);
            }
        } finally {
            ex.close();
        }
    }

    private static Reply notFound(String method, String uriPath) {
        log("404 no endpoint for " + method + " " + uriPath);
        return Reply.raw(404, "text/plain; charset=utf-8",
                ("no endpoint for " + method + " " + uriPath).getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("api-server listening; set the app's API_URL to http://127.0.0.1:" + s.port() + "/");
        System.out.println("(endpoints answer under http://127.0.0.1:" + s.port() + "/api/ ; verification codes are printed here)");
    }
}
