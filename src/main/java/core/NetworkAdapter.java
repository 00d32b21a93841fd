/*
 * A plain holder with one public, mutable field per chat API service. Nothing here creates the
 * services, so each field stays null until the network module assigns it, and a caller that reads
 * it earlier gets null.
 */
package core;

import app.chat.api.AnchorService;
import app.chat.api.AuthService;
import app.chat.api.BlockService;
import app.chat.api.ContactService;
import app.chat.api.EventSourceService;
import app.chat.api.FileUploadService;
import app.chat.api.MessageThreadService;
import app.chat.api.PushChannelService;
import app.chat.api.UserService;

/**
 * The chat back end the app talks to: one handler for each part of the chat API. A network module
 * (XMPPModule) fills them in.
 */
public class NetworkAdapter {
    public UserService core;
    public AuthService auth;
    public MessageThreadService thread;
    public FileUploadService upload;
    public PushChannelService push;
    public ContactService contact;
    public BlockService blocking;
    public EventSourceService events;
    public AnchorService anchor;
}
