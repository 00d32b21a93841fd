/*
 * Empty prop image load callback that bindPropView passes to PropImageLoader.
 */
package com.lanreto.livechat.module.chat.content;

import app.prop.display.PropImageLoader;

public final class VpbPropCallback implements PropImageLoader.PropLoadCallback { }
