// Stand-in for the analytics SDK's type-2 log sender, which notes that the agreement broadcast went out (off the job path).
package analytics;

public class AgentLogSender {
    public boolean broadcastSent;
}
