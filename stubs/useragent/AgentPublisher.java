// Stand-in for Firebase's UserAgentPublisher (firebase-common, not on this build's class path): the user-agent string of the registered SDKs.
package useragent;

public interface AgentPublisher {
    String getUserAgent();
}
