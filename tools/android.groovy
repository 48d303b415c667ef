import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact as MavenArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact as AetherArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactResolutionException
import org.eclipse.aether.resolution.VersionRangeRequest
import org.apache.maven.artifact.versioning.ComparableVersion

def props = new Properties(); props.putAll(project.properties); props.putAll(session.userProperties)
def out = new File(project.build.directory, 'android')
def aapt = props['android.aapt'] ?: 'aapt'
def frameworkRes = props['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
def manifestFile = project.basedir.toPath().resolve(props['android.manifest'] ?: 'src/main/AndroidManifest.xml').toFile()
def resDir = project.basedir.toPath().resolve(props['android.res'] ?: 'src/main/res').toFile()
def assetsDir = project.basedir.toPath().resolve(props['android.assets'] ?: 'src/main/assets').toFile()
def maxResApi = (props['android.maxLibraryResApi'] ?: '29') as int

def system = session.container.lookup(RepositorySystem)
def rs = session.repositorySession
def repos = project.remoteProjectRepositories

def V = { String s -> new ComparableVersion(s) }
def t0 = System.currentTimeMillis()

def pins = [:]
(project.dependencyManagement?.dependencies ?: []).each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
def descriptors = [:]
def describe = { String g, String a, String v ->
    descriptors.computeIfAbsent("$g:$a:$v".toString()) {
        system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new AetherArtifact(g, a, 'pom', v), repos, 'android'))
    }
}
def exactVersion = { String g, String a, String v ->
    def m = v =~ /^\[([^,\[\]()]+)\]$/
    if (m.matches()) return m.group(1)
    if (!(v.startsWith('[') || v.startsWith('('))) return v
    system.resolveVersionRange(rs, new VersionRangeRequest(new AetherArtifact(g, a, 'pom', v), repos, 'android')).highestVersion.toString()
}
def servedCache = [:]
def served = { String g, String a, String v ->
    servedCache.computeIfAbsent("$g:$a:$v".toString()) {
        try { system.resolveArtifact(rs, new ArtifactRequest(new AetherArtifact(g, a, 'pom', v), repos, 'android')); true }
        catch (ArtifactResolutionException e) { log.warn("android: constraint ${g}:${a}:${v} is not served, keeping the requested version"); false }
    }
}
def chosen = [:]
def scopes = [:]
def constraints = [:]
def queue = new ArrayDeque()
project.dependencies.findAll { it.type == 'aar' }.sort { it.scope == 'test' ? 1 : 0 }.each {
    queue.add([it.groupId, it.artifactId, it.version, it.scope == 'test' ? 'test' : 'compile', false])
}
while (!queue.isEmpty()) {
    def (String g, String a, String v, String sc, boolean byConstraint) = queue.poll()
    String ga = "$g:$a"
    v = pins[ga] ?: exactVersion(g, a, v)
    if (byConstraint && !served(g, a, v)) continue
    if (!pins[ga] && constraints[ga] && V(constraints[ga]) > V(v) && served(g, a, constraints[ga])) v = constraints[ga]
    def old = chosen[ga]
    boolean widen = sc == 'compile' && scopes[ga] == 'test'
    if (old != null && V(old) >= V(v) && !widen) continue
    if (old == null || V(v) > V(old)) chosen[ga] = v
    if (scopes[ga] != 'compile') scopes[ga] = sc
    def desc = describe(g, a, chosen[ga])
    desc.managedDependencies.each { md ->
        def art = md.artifact
        String mga = "${art.groupId}:${art.artifactId}"
        if (!art.version || art.version.contains(',') || pins[mga]) return
        def mv = exactVersion(art.groupId, art.artifactId, art.version)
        if (constraints[mga] == null || V(mv) > V(constraints[mga])) {
            constraints[mga] = mv
            if (chosen[mga] != null && V(mv) > V(chosen[mga])) queue.add([art.groupId, art.artifactId, mv, scopes[mga], true])
        }
    }
    desc.dependencies.each { d ->
        if (d.optional || d.scope in ['test', 'provided', 'system']) return
        queue.add([d.artifact.groupId, d.artifact.artifactId, d.artifact.version, sc, false])
    }
}

def result = new LinkedHashSet(project.artifacts)
def mavenByGa = result.collectEntries { ["${it.groupId}:${it.artifactId}".toString(), it] }
def fetch = []
chosen.each { String ga, String v ->
    def m = mavenByGa[ga]
    if (m != null && m.type != 'aar' && V(m.version) >= V(v)) {
        if (scopes[ga] == 'compile' && m.scope == 'test') m.scope = 'compile'
        return
    }
    if (m != null && m.type == 'aar' && V(m.version) >= V(v)) { chosen[ga] = m.version }
    if (m != null) result.remove(m)
    fetch << ga
}
def packagingOf = { File pom ->
    def m = pom.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/
    m.find() ? m.group(1) : 'jar'
}
def resolveAll = { List<AetherArtifact> arts ->
    def reqs = arts.collect { new ArtifactRequest(it, repos, 'android') }
    try { system.resolveArtifacts(rs, reqs) } catch (ArtifactResolutionException e) { e.results }
}
def poms = resolveAll(fetch.collect { ga -> def (g, a) = ga.split(':'); new AetherArtifact(g, a, 'pom', chosen[ga]) })
def wanted = [:]
poms.each { r ->
    def art = r.request.artifact
    def pack = r.resolved ? packagingOf(r.artifact.file) : 'jar'
    if (pack == 'pom') return
    wanted["${art.groupId}:${art.artifactId}".toString()] = (pack == 'aar') ? 'aar' : 'jar'
}
def files = [:]
def firstTry = resolveAll(wanted.collect { ga, ext -> def (g, a) = ga.split(':'); new AetherArtifact(g, a, ext, chosen[ga]) })
def retry = []
firstTry.each { r ->
    def art = r.request.artifact
    String ga = "${art.groupId}:${art.artifactId}"
    if (r.resolved) files[ga] = r.artifact.file
    else retry << new AetherArtifact(art.groupId, art.artifactId, art.extension == 'aar' ? 'jar' : 'aar', art.version)
}
if (retry) resolveAll(retry).each { r ->
    def art = r.request.artifact
    if (!r.resolved) throw new IllegalStateException("cannot resolve ${art.groupId}:${art.artifactId}:${art.version} as jar or aar")
    files["${art.groupId}:${art.artifactId}".toString()] = r.artifact.file
}

def cpHandler = new DefaultArtifactHandler('jar')
cpHandler.addedToClasspath = true
cpHandler.language = 'java'
def knownAttrs = null
def loadKnownAttrs = {
    if (knownAttrs == null) {
        def p
        try { p = [aapt, 'dump', 'resources', frameworkRes].execute() }
        catch (IOException e) { throw new IllegalStateException("cannot run '$aapt': install Debian's packages aapt and android-framework-res (apt-get install aapt android-framework-res)", e) }
        def names = [] as Set
        p.inputStream.eachLine { line ->
            def m = line =~ /^\s+spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+):/
            if (m.find()) names << m.group(1)
        }
        p.waitFor()
        if (names.isEmpty()) throw new IllegalStateException("no attrs read from $frameworkRes: is aapt installed?")
        knownAttrs = names
    }
    knownAttrs
}
def sanitizeRes = { File res ->
    if (!res.isDirectory()) return
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)(-|$)/
        if (m.find() && (m.group(1) as int) > maxResApi) d.deleteDir()
    }
    def known = loadKnownAttrs()
    def xmls = []
    res.eachFileRecurse { if (it.name.endsWith('.xml')) xmls << it }
    def renamed = [] as Set
    def macros = [:]
    xmls.each { f ->
        if (!f.parentFile.name.startsWith('values')) return
        def text = f.getText('UTF-8')
        if (!text.contains('<macro')) return
        text = text.replaceAll(/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/) { all, name, value -> macros[name] = value.trim(); '' }
        f.setText(text, 'UTF-8')
    }
    xmls.each { f ->
        def text = f.getText('UTF-8')
        def fixed = text
        for (int i = 0; i < 5 && fixed.contains('@macro/'); i++) fixed = fixed.replaceAll(/@macro\/(\w+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }
        if (f.parentFile.name.startsWith('values')) {
            fixed = fixed.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            fixed = fixed.replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
            fixed = fixed.replaceAll(/(?s)<(attr|item)\s[^>]*?name="android:(\w+)"[^>]*?(\/>|>.*?<\/\1>)/) { all, tag, name, rest ->
                if (known.contains(name)) return all
                if (tag == 'item') return ''
                renamed << name
                "<attr name=\"android_${name}\"/>"
            }
            fixed = fixed.replaceAll(/<attr\s[^>]*?name="android:\w+"[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
            fixed = fixed.replaceAll(/(?s)<item\s+name="[^"]*"[^>]*>\s*\?android:(?:attr\/)?(\w+)\s*<\/item>/) { all, name -> known.contains(name) ? all : '' }
        } else {
            fixed = fixed.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, name -> known.contains(name) ? all : '' }
            fixed = fixed.replace('"@id/', '"@+id/')
        }
        if (fixed != text) f.setText(fixed, 'UTF-8')
    }
    new File(res.parentFile, 'renamed-attrs.txt').text = renamed.join('\n')
}
def unpack = { File aar, String g, String a, String v ->
    def dir = new File(out, "aar/$g/$a-$v")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < aar.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                def n = e.name
                if (e.directory || !(n in ['classes.jar', 'R.txt', 'AndroidManifest.xml'] || n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar')))) return
                def f = new File(dir, n)
                if (!f.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return
                f.parentFile.mkdirs()
                f.withOutputStream { os -> os << z.getInputStream(e) }
            }
        }
        sanitizeRes(new File(dir, 'res'))
        stamp.text = ''
    }
    dir
}
def libs = []
def addAar = { File aarFile, String g, String a, String v, String scope, MavenArtifact existing ->
    def dir = unpack(aarFile, g, a, v)
    libs << dir
    def jars = []
    if (new File(dir, 'classes.jar').isFile()) jars << new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
    jars.eachWithIndex { File jar, int i ->
        def art = (i == 0 && existing != null) ? existing : new MavenArtifact(g, a, v, scope, 'jar', i == 0 ? null : "libs$i", cpHandler)
        art.file = jar
        art.artifactHandler = cpHandler
        result << art
    }
    if (jars.isEmpty() && existing != null) result.remove(existing)
}
fetch.each { String ga ->
    def f = files[ga]
    if (f == null) return
    def (g, a) = ga.split(':')
    if (f.name.endsWith('.aar')) addAar(f, g, a, chosen[ga], scopes[ga], null)
    else { def art = new MavenArtifact(g, a, chosen[ga], scopes[ga], 'jar', null, cpHandler); art.file = f; result << art }
}
new ArrayList(result).findAll { it.type == 'aar' && it.file?.name?.endsWith('.aar') }.each { m ->
    addAar(m.file, m.groupId, m.artifactId, m.version, m.scope, m)
}
project.resolvedArtifacts = result
out.mkdirs()
new File(out, 'classpath.txt').text = result.collect { "${it.groupId}:${it.artifactId}:${it.version} ${it.scope} ${it.file?.name}" }.sort().join('\n') + '\n'
new File(out, 'compile-classpath.txt').text = result.findAll { it.scope in ['compile', 'provided', 'runtime'] && it.file }.collect { it.file.absolutePath }.join('\n') + '\n'
new File(out, 'test-classpath.txt').text = result.findAll { it.file }.collect { it.file.absolutePath }.join('\n') + '\n'
log.info("android: ${libs.size()} AARs on the class path (${fetch.size()} artifacts from the AAR closure) in ${System.currentTimeMillis() - t0} ms")

def ANDROID = 'http://schemas.android.com/apk/res/android'
def dbf = javax.xml.parsers.DocumentBuilderFactory.newInstance()
dbf.namespaceAware = true
def parse = { File f -> dbf.newDocumentBuilder().parse(f) }
def appDoc = parse(manifestFile)
def appPackage = appDoc.documentElement.getAttribute('package')
def appNode = appDoc.documentElement.getElementsByTagName('application').item(0)
def nameOf = { org.w3c.dom.Element e -> e.getAttributeNS(ANDROID, 'name') }
def childElements = { org.w3c.dom.Node n -> (0..<n.childNodes.length).collect { n.childNodes.item(it) }.findAll { it instanceof org.w3c.dom.Element } }
def known = loadKnownAttrs()
libs.each { File dir ->
    def mf = new File(dir, 'AndroidManifest.xml')
    if (!mf.isFile()) return
    def doc = parse(mf)
    childElements(doc.documentElement).each { org.w3c.dom.Element e ->
        if (e.tagName in ['uses-permission', 'permission'] && !childElements(appDoc.documentElement).any { it.tagName == e.tagName && nameOf(it) == nameOf(e) }) {
            appDoc.documentElement.insertBefore(appDoc.importNode(e, true), appNode)
        }
        if (e.tagName != 'application' || appNode == null) return
        childElements(e).each { org.w3c.dom.Element c ->
            def same = childElements(appNode).find { it.tagName == c.tagName && nameOf(it) == nameOf(c) }
            if (same == null) appNode.appendChild(appDoc.importNode(c, true))
            else childElements(c).each { cc ->
                if (!childElements(same).any { it.tagName == cc.tagName && nameOf(it) == nameOf(cc) }) same.appendChild(appDoc.importNode(cc, true))
            }
        }
    }
}
def tf = javax.xml.transform.TransformerFactory.newInstance().newTransformer()
def sw = new StringWriter()
tf.transform(new javax.xml.transform.dom.DOMSource(appDoc), new javax.xml.transform.stream.StreamResult(sw))
def merged = sw.toString().replace('${applicationId}', appPackage)
merged = merged.replaceAll(/\s+android:(\w+)\s*=\s*"[^"]*"/) { all, name -> known.contains(name) ? all : '' }
def mergedManifest = new File(out, 'AndroidManifest.xml')
out.mkdirs()
mergedManifest.setText(merged, 'UTF-8')

def genDir = new File(project.build.directory, 'generated-sources/android')
genDir.deleteDir(); genDir.mkdirs()
def compatAttrs = [] as Set
libs.each { File dir -> def f = new File(dir, 'renamed-attrs.txt'); if (f.isFile()) compatAttrs.addAll(f.readLines().findAll { it }) }
def compatRes = new File(out, 'compat-res/values')
compatRes.deleteDir(); compatRes.mkdirs()
new File(compatRes, 'attrs.xml').setText('<resources>\n' + compatAttrs.collect {
    "    <attr name=\"android_${it}\" format=\"float|reference|dimension|color|string|integer|boolean|fraction\"/>\n" }.join('') + '</resources>\n', 'UTF-8')
def apk = new File(out, 'app.ap_')
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
           '-M', mergedManifest.path, '-I', frameworkRes, '-J', genDir.path, '-F', apk.path, '--output-text-symbols', out.path]
if (resDir.isDirectory()) cmd += ['-S', resDir.path]
libs.each { File dir -> if (new File(dir, 'res').isDirectory()) cmd += ['-S', new File(dir, 'res').path] }
cmd += ['-S', compatRes.parentFile.path]
if (assetsDir.isDirectory()) cmd += ['-A', assetsDir.path]
def argFile = new File(out, 'aapt.args')
argFile.text = cmd.join('\n')
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(err, err)
if (proc.waitFor() != 0) throw new IllegalStateException("aapt failed (command in ${argFile}):\n" + err)

def symbolKey = ~/^(int(?:\[\])?) (\w+) (\w+) (.*)$/
def appSymbols = [:]
new File(out, 'R.txt').eachLine { line -> def m = symbolKey.matcher(line); if (m.matches()) appSymbols["${m.group(1)} ${m.group(2)} ${m.group(3)}".toString()] = m.group(4) }
def handWritten = { String pkg -> new File(project.build.directory, "kept-sources/${pkg.replace('.', '/')}/R.java").isFile() }
def libRtxt = [:]
libs.each { File dir ->
    def mf = new File(dir, 'AndroidManifest.xml'); def rt = new File(dir, 'R.txt')
    if (!mf.isFile() || !rt.isFile() || rt.length() == 0) return
    def pkg = parse(mf).documentElement.getAttribute('package')
    if (pkg && pkg != appPackage && !handWritten(pkg)) libRtxt.computeIfAbsent(pkg) { [] } << rt
}
int missing = 0
libRtxt.each { String pkg, List<File> rts ->
    def byType = new TreeMap()
    rts.each { rt -> rt.eachLine { line ->
        def m = symbolKey.matcher(line)
        if (!m.matches()) return
        def key = "${m.group(1)} ${m.group(2)} ${m.group(3)}".toString()
        def value = appSymbols[key]
        if (value == null) { missing++; value = m.group(1) == 'int' ? '0' : '{ }' }
        byType.computeIfAbsent(m.group(2)) { new TreeMap() }[m.group(3)] = "public static final ${m.group(1)} ${m.group(3)} = ${value};"
    } }
    def sb = new StringBuilder("package ${pkg};\n\npublic final class R {\n    private R() {}\n")
    byType.each { type, fields ->
        sb << "    public static final class ${type} {\n        private ${type}() {}\n"
        fields.values().each { sb << '        ' << it << '\n' }
        sb << '    }\n'
    }
    sb << '}\n'
    def f = new File(genDir, pkg.replace('.', '/') + '/R.java')
    f.parentFile.mkdirs()
    f.setText(sb.toString(), 'UTF-8')
}
project.addCompileSourceRoot(genDir.path)
log.info("android: aapt built ${apk.name}, R for ${appPackage} and ${libRtxt.size()} library packages" +
         (missing ? " (${missing} library symbols not in the app's table, set to 0)" : '') + " in ${System.currentTimeMillis() - t0} ms")

def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.setText("""android_merged_manifest=${mergedManifest.absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=${appPackage}
""", 'UTF-8')
