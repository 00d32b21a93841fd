-- Stand-in for the app's server-side gift charging: each gift message a user sends (extras type 13)
-- is copied to the gift component, whose stand-in (stubs/standin/ApiStandInServer) takes the gift's
-- price from the sender's coins; the message itself goes on to its recipient as before.
local st = require "util.stanza";

local function copy_gift(event)
	local extras = event.stanza:get_child("extras", "urn:xmpp:message:extras");
	if extras and extras:get_child_text("type") == "13" then
		local copy = st.clone(event.stanza);
		copy.attr.to = "gift." .. module.host;
		copy.attr.from = event.origin.full_jid;
		module:send(copy);
	end
end

module:hook("pre-message/bare", copy_gift, 1);
module:hook("pre-message/full", copy_gift, 1);
