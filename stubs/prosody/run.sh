#!/usr/bin/env bash
# Runs the stand-in XMPP server (prosody, in the foreground) with this directory's config:
#   stubs/prosody/run.sh [DIR [C2S_PORT [COMPONENT_PORT [HTTP_PORT]]]]
# (defaults: /tmp/livechat-prosody, 5222, 5347, 5280; the component secret is livechat-standin).
set -euo pipefail
here="$(cd "$(dirname "$0")" && pwd)"
export PROSODY_DIR="${1:-/tmp/livechat-prosody}" PROSODY_C2S_PORT="${2:-5222}"
export PROSODY_COMPONENT_PORT="${3:-5347}" PROSODY_HTTP_PORT="${4:-5280}" PROSODY_PLUGINS="$here"
mkdir -p "$PROSODY_DIR"
exec prosody -F --config "$here/prosody.cfg.lua"
