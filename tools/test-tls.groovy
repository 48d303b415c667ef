// Test TLS material for the backend stand-in: target/tls/server.p12 (key and certificate for every host in
// src/test/hosts) and target/tls/trust.p12 (the certificate alone), made with the JDK's keytool.
def dir = new File(project.build.directory, 'tls')
def hostsFile = new File(project.basedir, 'src/test/hosts')
def hosts = hostsFile.readLines().findAll { !it.startsWith('#') }.collectMany { it.trim().split(/\s+/).drop(1).toList() }.unique()
def server = new File(dir, 'server.p12'), trust = new File(dir, 'trust.p12'), crt = new File(dir, 'server.crt')
if (server.isFile() && trust.isFile() && server.lastModified() >= hostsFile.lastModified()) return
dir.mkdirs(); [server, trust, crt].each { it.delete() }
def keytool = new File(System.getProperty('java.home'), 'bin/keytool').path
def run = { List<String> args ->
    def p = ([keytool] + args).execute()
    def err = new StringBuffer(); p.consumeProcessOutput(err, err)
    if (p.waitFor() != 0) throw new IllegalStateException("keytool ${args[0]} failed: $err")
}
def san = 'SAN=' + (hosts.collect { "dns:$it" } + ['ip:127.0.0.1']).join(',')
run(['-genkeypair', '-keystore', server.path, '-storetype', 'PKCS12', '-storepass', 'changeit', '-keypass', 'changeit',
     '-alias', 'server', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650', '-dname', 'CN=gateway.example', '-ext', san])
run(['-exportcert', '-keystore', server.path, '-storetype', 'PKCS12', '-storepass', 'changeit', '-alias', 'server', '-file', crt.path])
run(['-importcert', '-noprompt', '-keystore', trust.path, '-storetype', 'PKCS12', '-storepass', 'changeit', '-alias', 'server', '-file', crt.path])
log.info("tls: test key and trust stores for ${hosts.size()} hosts in ${dir}")
