/*
 * Holds one connection endpoint: host, port and protocol, plus connect and read timeouts,
 * heartbeat and retry count that can be changed later. fromConfig turns a Protocol out of config
 * data and hands off to create, which rejects bad input by returning null instead of throwing.
 * Identity rests only on host, port and protocol, and hashKey exposes that hash as the key
 * EntryComparator uses to look up scores.
 */
package anet.channel.strategy;

import android.text.TextUtils;

import java.io.Serializable;

class ConnEntry implements EntryInfo, Serializable {
    public final String host;
    public final int port;
    public final Protocol protocol;
    public volatile int connTimeout;
    public volatile int readTimeout;
    public volatile int heartbeat;
    public volatile int retryCount;
    /**
     * Defaults to 1; EntryComparator adds it to the entry's score, so a value of 0 sorts the entry
     * ahead of otherwise equal ones, and toString flags it with "(*)".
     */
    volatile int priority = 1;
    /**
     * Transient, so it is not serialized and reads back as false after deserialization.
     */
    transient boolean needsRefresh;

    interface EntryKind {
        int STATE_IDLE = 0;
        int STATE_ACTIVE = 1;
        int STATE_BACKUP = 2;
    }

    private ConnEntry(String host, int port, Protocol protocol, int connTimeout, int readTimeout,
                      int heartbeat, int retryCount) {
        this.host = host;
        this.port = port;
        this.protocol = protocol;
        this.connTimeout = connTimeout;
        this.readTimeout = readTimeout;
        this.heartbeat = heartbeat;
        this.retryCount = retryCount;
    }

    /**
     * Returns null when the config yields no protocol; otherwise the same checks as create apply,
     * so callers must handle null either way.
     */
    static ConnEntry fromConfig(String host, ConnConfig.EntryConfig entryConfig) {
        Protocol protocol = Protocol.fromConfig(entryConfig);
        if (protocol == null) {
            return null;
        }
        return create(host, entryConfig.port, protocol, entryConfig.connTimeout, entryConfig.readTimeout, entryConfig.heartbeat, entryConfig.retryCount);
    }

    static ConnEntry create(String host, int port, Protocol protocol, int connTimeout,
                            int readTimeout, int heartbeat, int retryCount) {
        // For example, port 0, an empty host or a null protocol each give null rather than an
        // entry.
        if (TextUtils.isEmpty(host) || protocol == null || port <= 0) {
            return null;
        }
        return new ConnEntry(host, port, protocol, connTimeout, readTimeout, heartbeat, retryCount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(32);
        sb.append('{').append(host);
        if (priority == 0) {
            sb.append("(*)");
        }
        sb.append(' ').append(port).append(' ').append(protocol).append('}');
        return sb.toString();
    }

    @Override
    public String getHost() {
        return host;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public Protocol getProtocol() {
        return protocol;
    }

    @Override
    public int getConnTimeout() {
        return connTimeout;
    }

    @Override
    public int getReadTimeout() {
        return readTimeout;
    }

    @Override
    public int getHeartbeat() {
        return heartbeat;
    }

    @Override
    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || !(o instanceof ConnEntry)) {
            return false;
        }

        ConnEntry entry = (ConnEntry) o;

        // Timeouts, heartbeat, retry count and priority are ignored, so two entries for the same
        // endpoint with different settings are equal.
        return port == entry.port
                && host.equals(entry.host)
                && protocol.equals(entry.protocol);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal entries always share a hash.
        int result = 17;
        result = 31 * result + host.hashCode();
        result = 31 * result + port;
        result = 31 * result + protocol.hashCode();
        return result;
    }

    /**
     * Different entries can share this key if their hashes collide, and they would then share one
     * score.
     */
    public int hashKey() {
        return hashCode();
    }

}
