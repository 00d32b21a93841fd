-- Stand-in for the app's XMPP server: Debian's prosody on 127.0.0.1, domain "localhost", no TLS,
-- accounts made by in-band registration (the stand-in API server makes one at each new login),
-- everything kept in memory. The app's custom IQ services are a component of the project's own
-- (stubs/standin/xmpp), which connects to the component port. run.sh sets the directory and ports.
local dir = ENV_PROSODY_DIR or "/tmp/livechat-prosody"

data_path = dir
pidfile = dir .. "/prosody.pid"
log = { { levels = { min = ENV_PROSODY_LOG_LEVEL or "info" }, to = "file", filename = dir .. "/prosody.log" } }
daemonize = false
-- Tests and CI often run as root (in a container); prosody then stays root rather than stopping.
run_as_root = true
certificates = dir

interfaces = { "127.0.0.1" }
local_interfaces = { "127.0.0.1" }
c2s_ports = { tonumber(ENV_PROSODY_C2S_PORT or "5222") }
c2s_direct_tls_ports = { }
s2s_ports = { }
component_ports = { tonumber(ENV_PROSODY_COMPONENT_PORT or "5347") }
component_interfaces = { "127.0.0.1" }
http_ports = { tonumber(ENV_PROSODY_HTTP_PORT or "5280") }
http_interfaces = { "127.0.0.1" }
https_ports = { }
http_host = "127.0.0.1"

-- gift_charge (stubs/prosody/mod_gift_charge.lua) copies users' gift messages to the gift component, which charges them.
-- vcard keeps each vCard (vcard-temp) as the app writes it; vcard_legacy would turn it into vCard4,
-- dropping GENDER and giving DESC back as NOTE.
plugin_paths = { ENV_PROSODY_PLUGINS }
modules_enabled = {
    "roster"; "saslauth"; "disco"; "vcard"; "blocklist"; "offline"; "register"; "ping"; "http"; "gift_charge";
}
modules_disabled = { "s2s"; "tls" }

c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
authentication = "internal_plain"
storage = "memory"

-- Each component domain the manifest's meta-data names connects with this secret.
local secret = ENV_PROSODY_COMPONENT_SECRET or "livechat-standin"

VirtualHost "localhost"

-- XEP-0363 HTTP upload (the app's XMPPUploadHandler), served over prosody's HTTP on 127.0.0.1.
Component "upload.localhost" "http_file_share"
    http_file_share_size_limit = 16 * 1024 * 1024
    http_external_url = "http://127.0.0.1:" .. (ENV_PROSODY_HTTP_PORT or "5280") .. "/"

Component "pubsub.localhost" "pubsub"

for _, name in ipairs({ "video", "push", "follow", "report", "help", "anchorlist", "anchorvideo", "gift",
        "ejabberdupload", "payhelp", "userlist", "match", "matchvideo" }) do
    Component (name .. ".localhost")
        component_secret = secret
end
