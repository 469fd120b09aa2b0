/*
 * Stand-in for the native payment core that the Kotlin bindings load as "yttrium"
 * (uniffi.yttrium_wcpay.UniffiLib). It is not the real core and talks to no payment service: it
 * keeps each client's payments in memory and answers from what it is given. It exports exactly the
 * functions that UniffiLib registers, with the ABI the Kotlin side defines: RustBuffer by value,
 * the call status (0 ok, 1 error with its bytes in error_buf, 2 panic), objects and futures as
 * 64-bit handles, big-endian wire data. Typed calls are turned into the same JSON requests that
 * WalletConnectPayJson sends, so both clients share one core; JSON comes from json-c.
 */
#include <json-c/json.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct { int64_t capacity, len; uint8_t *data; } RustBuffer;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;
typedef struct { int refs; json_object *payments; } Client;
typedef struct { int8_t code; RustBuffer result; } Future;
typedef struct { uint8_t *data; size_t len, cap; } Buf;
typedef struct { const uint8_t *p; } Reader;

enum { E_MISSING_AUTH = 1, E_BAD_REQUEST, E_BAD_LINK, E_NOT_FOUND, E_BAD_OPTION, E_BAD_SIGNATURE, E_COUNT };
typedef struct { int kind; char msg[512]; } Err;
typedef json_object *(*CoreFn)(Client *, json_object *, Err *);
typedef void (*Writer)(Buf *, json_object *);

/* Each error kind's tag in the error type that a call declares; 0 where it can't occur. */
static const int config_tags[E_COUNT] = {[E_MISSING_AUTH] = 1};
static const int options_tags[E_COUNT] = {[E_BAD_LINK] = 1};
static const int request_tags[E_COUNT] = {[E_NOT_FOUND] = 1, [E_BAD_OPTION] = 2};
static const int confirm_tags[E_COUNT] = {[E_NOT_FOUND] = 1, [E_BAD_OPTION] = 3, [E_BAD_SIGNATURE] = 4};
static const int status_tags[E_COUNT] = {[E_NOT_FOUND] = 1};
static const int json_tags[E_COUNT] = {1, 1, 2, 3, 3, 3, 3};

/* Each signature answers one action, and getRequiredPaymentActions asks for one. */
#define ACTIONS_PER_PAYMENT 1

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

/* ---- wire data ---- */

static void put(Buf *b, const void *p, size_t n) {
    if (b->len + n > b->cap) {
        b->cap = (b->len + n) * 2;
        b->data = realloc(b->data, b->cap);
    }
    memcpy(b->data + b->len, p, n);
    b->len += n;
}

static void put_int(Buf *b, uint64_t v, int size) {
    uint8_t x[8];
    for (int i = 0; i < size; i++) x[i] = (uint8_t)(v >> (8 * (size - 1 - i)));
    put(b, x, size);
}

static void put_str(Buf *b, const char *s) {
    put_int(b, strlen(s), 4);
    put(b, s, strlen(s));
}

static uint64_t get_int(Reader *r, int size) {
    uint64_t v = 0;
    for (int i = 0; i < size; i++) v = (v << 8) | *r->p++;
    return v;
}

static json_object *get_str(Reader *r) {
    int32_t n = (int32_t)get_int(r, 4);
    r->p += n;
    return json_object_new_string_len((const char *)r->p - n, n);
}

static json_object *get_opt_str(Reader *r) { return get_int(r, 1) ? get_str(r) : NULL; }

static RustBuffer to_rust(Buf *b) { return (RustBuffer){(int64_t)b->cap, (int64_t)b->len, b->data}; }

/* A lowered string is its bytes alone; the buffer is freed once read. */
static json_object *take_str(RustBuffer b) {
    json_object *s = json_object_new_string_len((const char *)b.data, (int)b.len);
    free(b.data);
    return s;
}

static json_object *take_str_list(RustBuffer b) {
    Reader r = {b.data};
    json_object *list = json_object_new_array();
    for (int32_t n = (int32_t)get_int(&r, 4); n > 0; n--) json_object_array_add(list, get_str(&r));
    free(b.data);
    return list;
}

/* ---- JSON helpers ---- */

static json_object *field(json_object *o, const char *key) {
    json_object *v = NULL;
    json_object_object_get_ex(o, key, &v);
    return v;
}

static const char *text(json_object *o, const char *key) {
    json_object *v = field(o, key);
    return json_object_is_type(v, json_type_string) ? json_object_get_string(v) : NULL;
}

static void add(json_object *o, const char *key, json_object *v) { json_object_object_add(o, key, v); }
static void add_str(json_object *o, const char *key, const char *s) { add(o, key, s ? json_object_new_string(s) : NULL); }

static json_object *fail(Err *e, int kind, const char *format, const char *a, const char *b) {
    e->kind = kind;
    snprintf(e->msg, sizeof e->msg, format, a, b);
    return NULL;
}

/* ---- the core: payments kept per client, keyed by id ---- */

static json_object *amount(json_object *payment, const char *network) {
    json_object *display = json_object_new_object(), *a = json_object_new_object();
    add_str(display, "assetSymbol", "USD");
    add_str(display, "assetName", "US Dollar");
    add(display, "decimals", json_object_new_int(2));
    add_str(display, "iconUrl", NULL);
    add_str(display, "networkIconUrl", NULL);
    add_str(display, "networkName", network);
    add_str(a, "unit", "iso4217/USD");
    add_str(a, "value", text(payment, "amount"));
    add(a, "display", display);
    return a;
}

/* The payment a request names and, where optionId is given, one of its options. */
static json_object *find(Client *c, json_object *req, int with_option, Err *e) {
    const char *id = text(req, "paymentId"), *option = text(req, "optionId");
    json_object *payment = id ? field(c->payments, id) : NULL;
    if (!id || (with_option && !option)) return fail(e, E_BAD_REQUEST, "paymentId%s is required", with_option ? " and optionId" : "", NULL);
    if (!payment) return fail(e, E_NOT_FOUND, "payment %s not found", id, NULL);
    if (!with_option) return payment;
    json_object *options = field(payment, "options");
    for (size_t i = 0; i < json_object_array_length(options); i++)
        if (!strcmp(json_object_get_string(json_object_array_get_idx(options, i)), option)) return payment;
    return fail(e, E_BAD_OPTION, "option %s is not offered for payment %s", option, id);
}

/* A link such as https://pay.example/p/pay_7?amount=1250: the id is the last path segment. */
static json_object *get_payment_options(Client *c, json_object *req, Err *e) {
    const char *link = text(req, "paymentLink");
    json_object *accounts = field(req, "accounts");
    if (!link || !json_object_is_type(accounts, json_type_array))
        return fail(e, E_BAD_REQUEST, "paymentLink and accounts are required", NULL, NULL);
    const char *host = strstr(link, "://");
    host = host ? host + 3 : link;
    size_t host_len = strcspn(host, "/?#"), path_len = strcspn(host, "?#");
    const char *id = host + path_len;
    while (id > host + host_len && id[-1] != '/') id--;
    const char *query = host[path_len] == '?' ? host + path_len : "";
    const char *value = strstr(query, "?amount=");
    if (!value) value = strstr(query, "&amount=");
    size_t id_len = host + path_len - id, value_len = value ? strcspn(value + 8, "&#") : 0;
    if (id == host + host_len || !id_len || !value_len)
        return fail(e, E_BAD_LINK, "payment link %s lacks a payment id or amount", link, NULL);

    char *payment_id = strndup(id, id_len), *merchant_name = strndup(host, host_len), *value_text = strndup(value + 8, value_len);
    json_object *payment = field(c->payments, payment_id);
    if (!payment) {
        payment = json_object_new_object();
        add_str(payment, "status", "REQUIRES_ACTION");
        add(c->payments, payment_id, payment);
    }
    add_str(payment, "amount", value_text);
    add_str(payment, "merchant", merchant_name);
    json_object *chains = json_object_new_array(), *options = json_object_new_array();
    for (size_t i = 0; i < json_object_array_length(accounts); i++) {
        const char *account = json_object_get_string(json_object_array_get_idx(accounts, i));
        const char *colon = strchr(account, ':');
        size_t chain_len = colon ? colon + 1 - account + strcspn(colon + 1, ":") : strlen(account);
        json_object *chain = json_object_new_string_len(account, (int)chain_len), *option = json_object_new_object();
        json_object_array_add(chains, chain);
        add_str(option, "id", json_object_get_string(chain)); /* answers share nothing with the store */
        add(option, "amount", amount(payment, json_object_get_string(chain)));
        json_object_array_add(options, option);
    }
    add(payment, "options", chains);

    json_object *response = json_object_new_object(), *info = NULL;
    if (json_object_get_boolean(field(req, "includePaymentInfo"))) {
        json_object *merchant = json_object_new_object();
        add_str(merchant, "name", merchant_name);
        add_str(merchant, "iconUrl", NULL);
        info = json_object_new_object();
        add_str(info, "status", text(payment, "status"));
        add(info, "amount", amount(payment, NULL));
        add(info, "merchant", merchant);
    }
    add_str(response, "paymentId", payment_id);
    add(response, "info", info);
    add(response, "options", options);
    add(response, "collectData", NULL);
    free(payment_id);
    free(merchant_name);
    free(value_text);
    return response;
}

static json_object *get_required_payment_actions(Client *c, json_object *req, Err *e) {
    json_object *payment = find(c, req, 1, e);
    if (!payment) return NULL;
    json_object *params = json_object_new_object(), *rpc = json_object_new_object(), *action = json_object_new_object();
    add_str(params, "paymentId", text(req, "paymentId"));
    add_str(params, "amount", text(payment, "amount"));
    add_str(rpc, "chainId", text(req, "optionId"));
    add_str(rpc, "method", "wallet_pay");
    add_str(rpc, "params", json_object_to_json_string_ext(params, JSON_C_TO_STRING_PLAIN));
    json_object_put(params);
    add(action, "walletRpc", rpc);
    json_object *actions = json_object_new_array();
    json_object_array_add(actions, action);
    return actions;
}

static json_object *confirm_payment(Client *c, json_object *req, Err *e) {
    json_object *payment = find(c, req, 1, e), *signatures = field(req, "signatures");
    if (!payment) return NULL;
    if (!json_object_is_type(signatures, json_type_array)) return fail(e, E_BAD_REQUEST, "signatures are required", NULL, NULL);
    if (json_object_array_length(signatures) != ACTIONS_PER_PAYMENT)
        return fail(e, E_BAD_SIGNATURE, "expected one signature for each of the payment's actions", NULL, NULL);
    char tx_id[512];
    snprintf(tx_id, sizeof tx_id, "tx_%s", json_object_get_string(json_object_array_get_idx(signatures, 0)));
    add_str(payment, "status", "SUCCEEDED");
    json_object *info = json_object_new_object(), *result = json_object_new_object();
    add_str(info, "txId", tx_id);
    add(info, "optionAmount", amount(payment, text(req, "optionId")));
    add_str(result, "status", "SUCCEEDED");
    add(result, "isFinal", json_object_new_boolean(1));
    add(result, "pollInMs", NULL);
    add(result, "info", info);
    return result;
}

static json_object *get_payment_status(Client *c, json_object *req, Err *e) {
    json_object *payment = find(c, req, 0, e), *result;
    if (!payment) return NULL;
    result = json_object_new_object();
    add_str(result, "paymentId", text(req, "paymentId"));
    add_str(result, "status", text(payment, "status"));
    add(result, "isFinal", json_object_new_boolean(!strcmp(text(payment, "status"), "SUCCEEDED")));
    return result;
}

/* ---- typed answers: the JSON results written in the converters' layouts ---- */

static void w_str(Buf *b, json_object *o, const char *key) { put_str(b, text(o, key)); }

static void w_opt_str(Buf *b, json_object *o, const char *key) {
    put_int(b, text(o, key) != NULL, 1);
    if (text(o, key)) w_str(b, o, key);
}

static void w_bool(Buf *b, json_object *o, const char *key) { put_int(b, json_object_get_boolean(field(o, key)), 1); }
static void w_status(Buf *b, json_object *o) { put_int(b, strcmp(text(o, "status"), "REQUIRES_ACTION") ? 2 : 1, 4); }

static void w_amount(Buf *b, json_object *a) {
    json_object *d = field(a, "display");
    w_str(b, a, "unit");
    w_str(b, a, "value");
    w_str(b, d, "assetSymbol");
    w_str(b, d, "assetName");
    put_int(b, json_object_get_int(field(d, "decimals")), 4);
    w_opt_str(b, d, "iconUrl");
    w_opt_str(b, d, "networkIconUrl");
    w_opt_str(b, d, "networkName");
}

static void w_options_response(Buf *b, json_object *r) {
    json_object *info = field(r, "info"), *options = field(r, "options");
    w_str(b, r, "paymentId");
    put_int(b, info != NULL, 1);
    if (info) {
        w_status(b, info);
        w_amount(b, field(info, "amount"));
        w_str(b, field(info, "merchant"), "name");
        w_opt_str(b, field(info, "merchant"), "iconUrl");
    }
    put_int(b, json_object_array_length(options), 4);
    for (size_t i = 0; i < json_object_array_length(options); i++) {
        w_str(b, json_object_array_get_idx(options, i), "id");
        w_amount(b, field(json_object_array_get_idx(options, i), "amount"));
    }
    put_int(b, 0, 1); /* this stand-in asks for no collected data */
}

static void w_actions(Buf *b, json_object *r) {
    put_int(b, json_object_array_length(r), 4);
    for (size_t i = 0; i < json_object_array_length(r); i++) {
        json_object *rpc = field(json_object_array_get_idx(r, i), "walletRpc");
        w_str(b, rpc, "chainId");
        w_str(b, rpc, "method");
        w_str(b, rpc, "params");
    }
}

static void w_confirm_response(Buf *b, json_object *r) {
    json_object *poll = field(r, "pollInMs"), *info = field(r, "info");
    w_status(b, r);
    w_bool(b, r, "isFinal");
    put_int(b, poll != NULL, 1);
    if (poll) put_int(b, json_object_get_int64(poll), 8);
    put_int(b, info != NULL, 1);
    if (info) {
        w_str(b, info, "txId");
        w_amount(b, field(info, "optionAmount"));
    }
}

static void w_status_response(Buf *b, json_object *r) {
    w_str(b, r, "paymentId");
    w_status(b, r);
    w_bool(b, r, "isFinal");
}

/* ---- calls: every method answers with a ready future holding the result or the error ---- */

/* An error as the call's error type writes it: the variant's tag, then its message. */
static Buf error_buf(int tag, const char *message) {
    Buf b = {0};
    put_int(&b, tag, 4);
    put_str(&b, message);
    return b;
}

static uint64_t call(uint64_t handle, CoreFn fn, json_object *req, Writer writer, const int *tags) {
    Err e = {0};
    Buf b = {0};
    Future *f = calloc(1, sizeof *f);
    pthread_mutex_lock(&lock);
    json_object *result = req ? fn((Client *)(uintptr_t)handle, req, &e) : fail(&e, E_BAD_REQUEST, "unreadable request", NULL, NULL);
    pthread_mutex_unlock(&lock);
    if (!result) {
        f->code = 1;
        b = error_buf(tags[e.kind], e.msg);
    } else if (writer) {
        writer(&b, result);
    } else {
        const char *json = json_object_to_json_string_ext(result, JSON_C_TO_STRING_PLAIN | JSON_C_TO_STRING_NOSLASHESCAPE);
        put(&b, json, strlen(json));
    }
    json_object_put(result);
    json_object_put(req);
    f->result = to_rust(&b);
    return (uint64_t)(uintptr_t)f;
}

/* A JSON request is an object whose fields are the typed call's parameters. */
static json_object *parse(RustBuffer raw) {
    json_object *s = take_str(raw), *o = json_tokener_parse(json_object_get_string(s));
    json_object_put(s);
    if (json_object_is_type(o, json_type_object)) return o;
    json_object_put(o);
    return NULL;
}

static void set_error(RustCallStatus *status, int tag, const char *message) {
    Buf b = error_buf(tag, message);
    status->code = 1;
    status->error_buf = to_rust(&b);
}

static uint64_t new_client(json_object *config, RustCallStatus *status, const int *tags) {
    const char *api_key = text(config, "apiKey"), *project_id = text(config, "projectId");
    uint64_t handle = 0;
    if (!config) {
        set_error(status, tags[E_BAD_REQUEST], "unreadable config");
    } else if ((!api_key || !*api_key) && (!project_id || !*project_id)) {
        set_error(status, tags[E_MISSING_AUTH], "apiKey or projectId is required");
    } else {
        Client *c = calloc(1, sizeof *c);
        c->refs = 1;
        c->payments = json_object_new_object();
        handle = (uint64_t)(uintptr_t)c;
    }
    json_object_put(config);
    return handle;
}

static uint64_t clone_client(uint64_t handle) {
    pthread_mutex_lock(&lock);
    ((Client *)(uintptr_t)handle)->refs++;
    pthread_mutex_unlock(&lock);
    return handle;
}

static void free_client(uint64_t handle) {
    Client *c = (Client *)(uintptr_t)handle;
    pthread_mutex_lock(&lock);
    if (--c->refs == 0) {
        json_object_put(c->payments);
        free(c);
    }
    pthread_mutex_unlock(&lock);
}

/* ---- exported functions ---- */

uint64_t uniffi_yttrium_fn_constructor_walletconnectpay_new(RustBuffer config, RustCallStatus *status) {
    Reader r = {config.data};
    json_object *c = json_object_new_object();
    json_object_put(get_str(&r)); /* baseUrl */
    add(c, "projectId", get_opt_str(&r));
    for (int i = 0; i < 4; i++) json_object_put(get_str(&r)); /* sdkName, sdkVersion, sdkPlatform, bundleId */
    add(c, "apiKey", get_opt_str(&r));
    free(config.data);
    return new_client(c, status, config_tags);
}

uint64_t uniffi_yttrium_fn_clone_walletconnectpay(uint64_t handle, RustCallStatus *status) { return clone_client(handle); }
void uniffi_yttrium_fn_free_walletconnectpay(uint64_t handle, RustCallStatus *status) { free_client(handle); }

uint64_t uniffi_yttrium_fn_method_walletconnectpay_get_payment_options(uint64_t handle, RustBuffer link, RustBuffer accounts, int8_t include_info) {
    json_object *req = json_object_new_object();
    add(req, "paymentLink", take_str(link));
    add(req, "accounts", take_str_list(accounts));
    add(req, "includePaymentInfo", json_object_new_boolean(include_info));
    return call(handle, get_payment_options, req, w_options_response, options_tags);
}

uint64_t uniffi_yttrium_fn_method_walletconnectpay_get_required_payment_actions(uint64_t handle, RustBuffer payment_id, RustBuffer option_id) {
    json_object *req = json_object_new_object();
    add(req, "paymentId", take_str(payment_id));
    add(req, "optionId", take_str(option_id));
    return call(handle, get_required_payment_actions, req, w_actions, request_tags);
}

/* Collected data and the polling limit don't change what this stand-in answers. */
uint64_t uniffi_yttrium_fn_method_walletconnectpay_confirm_payment(uint64_t handle, RustBuffer payment_id, RustBuffer option_id,
                                                                   RustBuffer signatures, RustBuffer collected_data, RustBuffer max_poll_ms) {
    json_object *req = json_object_new_object();
    add(req, "paymentId", take_str(payment_id));
    add(req, "optionId", take_str(option_id));
    add(req, "signatures", take_str_list(signatures));
    free(collected_data.data);
    free(max_poll_ms.data);
    return call(handle, confirm_payment, req, w_confirm_response, confirm_tags);
}

uint64_t uniffi_yttrium_fn_method_walletconnectpay_get_payment_status(uint64_t handle, RustBuffer payment_id) {
    json_object *req = json_object_new_object();
    add(req, "paymentId", take_str(payment_id));
    return call(handle, get_payment_status, req, w_status_response, status_tags);
}

uint64_t uniffi_yttrium_fn_constructor_walletconnectpayjson_new(RustBuffer config, RustCallStatus *status) {
    return new_client(parse(config), status, json_tags);
}

uint64_t uniffi_yttrium_fn_clone_walletconnectpayjson(uint64_t handle, RustCallStatus *status) { return clone_client(handle); }
void uniffi_yttrium_fn_free_walletconnectpayjson(uint64_t handle, RustCallStatus *status) { free_client(handle); }

uint64_t uniffi_yttrium_fn_method_walletconnectpayjson_get_payment_options(uint64_t handle, RustBuffer request) {
    return call(handle, get_payment_options, parse(request), NULL, json_tags);
}

uint64_t uniffi_yttrium_fn_method_walletconnectpayjson_get_required_payment_actions(uint64_t handle, RustBuffer request) {
    return call(handle, get_required_payment_actions, parse(request), NULL, json_tags);
}

uint64_t uniffi_yttrium_fn_method_walletconnectpayjson_confirm_payment(uint64_t handle, RustBuffer request) {
    return call(handle, confirm_payment, parse(request), NULL, json_tags);
}

uint64_t uniffi_yttrium_fn_method_walletconnectpayjson_get_payment_status(uint64_t handle, RustBuffer request) {
    return call(handle, get_payment_status, parse(request), NULL, json_tags);
}

/* This stand-in makes no loggers of its own, so no logger handle is valid here. */
static void no_logger(RustCallStatus *status) {
    const char *message = "no native logger exists in this stand-in";
    Buf b = {0};
    put(&b, message, strlen(message));
    status->code = 2;
    status->error_buf = to_rust(&b);
}

uint64_t uniffi_yttrium_fn_clone_logger(uint64_t handle, RustCallStatus *status) { return no_logger(status), 0; }
void uniffi_yttrium_fn_free_logger(uint64_t handle, RustCallStatus *status) { no_logger(status); }

void ffi_yttrium_rust_future_poll_rust_buffer(uint64_t handle, void (*callback)(uint64_t, int8_t), uint64_t data) {
    callback(data, 0); /* every future is ready when it is made */
}

RustBuffer ffi_yttrium_rust_future_complete_rust_buffer(uint64_t handle, RustCallStatus *status) {
    Future *f = (Future *)(uintptr_t)handle;
    RustBuffer result = f->result;
    f->result = (RustBuffer){0};
    if (!f->code) return result;
    status->code = f->code;
    status->error_buf = result;
    return (RustBuffer){0};
}

void ffi_yttrium_rust_future_free_rust_buffer(uint64_t handle) {
    Future *f = (Future *)(uintptr_t)handle;
    free(f->result.data);
    free(f);
}

RustBuffer ffi_yttrium_rustbuffer_alloc(uint64_t size, RustCallStatus *status) {
    return (RustBuffer){(int64_t)size, (int64_t)size, calloc(size ? size : 1, 1)};
}

void ffi_yttrium_rustbuffer_free(RustBuffer buf, RustCallStatus *status) { free(buf.data); }
