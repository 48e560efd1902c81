// Stand-in for the ThinkingData SDK's TDSecreteKey (cn.thinkingdata.analytics.encrypt), which is
// not served here: the public key and algorithm names a project's data is encrypted with. Only the
// members the app reads.
package cn.thinkingdata.analytics.encrypt;

public class TDSecreteKey {
    public String publicKey;
    public int version;
    public String symmetricEncryption;
    public String asymmetricEncryption;
}
