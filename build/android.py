#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars, putting their classes.jar and
   libs/*.jar straight into target/classes (Maven puts that first on every class path).
2. Copies each AAR's res/, patched where Debian's aapt v1 can't read what newer tools wrote.
3. Runs aapt over the app's res/ (first, so it wins) and the AARs' res/: R.java for com.ixteren, R.txt
   and target/app.ap_, the resource apk that Robolectric loads.
4. Writes one R class per library package, with that library's symbols and the app's ids, as the
   Android Gradle plugin does; the other names the app's files import R under get the app's whole R.
"""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

base = sys.argv[1]
t = os.path.join(base, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ixteren'
# Packages the app's own files import R from; each is the app's R under another name.
R_ALIASES = ['app', 'io.torverel.marketing.promo', 'io.torverel.app.review', 'com.appsflyer', 'com.wsi.mapsdk']
ANDROID = '{http://schemas.android.com/apk/res/android}'
AAPT = '{http://schemas.android.com/aapt}'
for prefix, uri in [('android', ANDROID[1:-1]), ('aapt', AAPT[1:-1]), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools')]:
    ET.register_namespace(prefix, uri)


def unpack(aars):
    """Step 1: every AAR unzipped once under target/aar-x, its jars into target/classes."""
    classes = os.path.join(t, 'classes')
    for aar in aars:
        dest = os.path.join(t, 'aar-x', os.path.basename(aar)[:-4])
        if os.path.isdir(dest):
            continue
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
            if not os.path.exists(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry.endswith('/') or entry.endswith('module-info.class') or entry.startswith('META-INF/versions/') \
                            or re.match(r'META-INF/[^/]*\.(SF|RSA|DSA|MF)$', entry):
                        continue
                    z.extract(entry, classes)


def framework_api():
    out = subprocess.run(['aapt', 'dump', 'badging', FRAMEWORK], capture_output=True, text=True).stdout
    m = re.search(r"platformBuildVersionCode='(\d+)'", out) or re.search(r"sdkVersion:'(\d+)'", out)
    return int(m.group(1)) if m else 29


def patch_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item name="\1" type="id"/>', text)
    text = re.sub(r'<attr (?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    return text


def extract_inline(path, counter):
    """aapt v1 knows no <aapt:attr>: each inline resource becomes a file of its own beside this one."""
    tree = ET.parse(path)
    kind = os.path.basename(os.path.dirname(path)).split('-')[0]
    stem = os.path.splitext(os.path.basename(path))[0]
    changed = False
    for parent in list(tree.getroot().iter()):
        for child in list(parent):
            if child.tag != AAPT + 'attr':
                continue
            name = child.get('name')
            counter[0] += 1
            new = '%s__inline%d' % (stem, counter[0])
            inner = list(child)[0]
            ET.ElementTree(inner).write(os.path.join(os.path.dirname(path), new + '.xml'), encoding='utf-8', xml_declaration=True)
            parent.remove(child)
            ns, _, local = name.partition(':')
            parent.set((ANDROID if ns == 'android' else '') + local, '@%s/%s' % (kind, new))
            changed = True
    if changed:
        tree.write(path, encoding='utf-8', xml_declaration=True)
        extract_inline(path, counter)


def patch_res(src, dest, api):
    """Step 2: the patches aapt v1 needs (see BUILD-NOTES)."""
    macros = {}
    for f in glob.glob(os.path.join(src, 'values*', '*.xml')):
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value
    counter = [0]
    for d in sorted(os.listdir(src)):
        m = re.search(r'-v(\d+)(-|$)', d)
        if m and int(m.group(1)) > api:
            continue
        os.makedirs(os.path.join(dest, d))
        for f in sorted(os.listdir(os.path.join(src, d))):
            s, o = os.path.join(src, d, f), os.path.join(dest, d, f)
            if not f.endswith('.xml'):
                shutil.copy(s, o)
                continue
            text = open(s, encoding='utf-8').read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda mm: macros[mm.group(1)], text)
            if d.startswith('values'):
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', patch_values(text))
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(o, 'w', encoding='utf-8').write(text)
            if 'aapt:attr' in text:
                extract_inline(o, counter)


def extras_apk():
    """Android attributes newer than the framework apk that the AARs' styleables name (ids of API 35)."""
    d = os.path.join(t, 'extras')
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, 'res', 'values'))
    open(os.path.join(d, 'AndroidManifest.xml'), 'w').write('<manifest package="android"/>\n')
    open(os.path.join(d, 'res', 'values', 'public.xml'), 'w').write(
        '<resources>\n  <attr name="lStar" format="float"/>\n  <public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    apk = os.path.join(d, 'extras.apk')
    subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(d, 'AndroidManifest.xml'), '-S', os.path.join(d, 'res'),
                    '-I', FRAMEWORK, '-F', apk], check=True, capture_output=True)
    return apk


def read_symbols(path):
    """R.txt lines keyed by (type, name)."""
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, keys, table, out):
    by_type = {}
    for key in keys:
        if key in table:
            by_type.setdefault(key[0], []).append(key)
    lines = ['package %s;' % package, '', 'public final class R {']
    for kind in sorted(by_type):
        lines.append('  public static final class %s {' % kind)
        for key in sorted(by_type[kind]):
            java_type, value = table[key]
            lines.append('    public static final %s %s = %s;' % (java_type, key[1], value.replace('{', 'new int[] {', 1) if java_type == 'int[]' else value))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def main():
    aars = sorted(glob.glob(os.path.join(t, 'aars', '*.aar')))
    unpack(aars)
    api = framework_api()
    res_root = os.path.join(t, 'aar-res')
    shutil.rmtree(res_root, ignore_errors=True)
    assets = os.path.join(t, 'aar-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    libraries, res_dirs = [], []
    for aar in aars:
        x = os.path.join(t, 'aar-x', os.path.basename(aar)[:-4])
        manifest = open(os.path.join(x, 'AndroidManifest.xml'), encoding='utf-8').read()
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if os.path.isdir(os.path.join(x, 'res')) and os.listdir(os.path.join(x, 'res')):
            dest = os.path.join(res_root, os.path.basename(x))
            patch_res(os.path.join(x, 'res'), dest, api)
            res_dirs.append(dest)
        if os.path.isdir(os.path.join(x, 'assets')):
            shutil.copytree(os.path.join(x, 'assets'), assets, dirs_exist_ok=True)
        if os.path.exists(os.path.join(x, 'R.txt')):
            libraries.append((package, os.path.join(x, 'R.txt')))
    app_res = os.path.join(base, 'src', 'main', 'res')
    app_assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(app_assets):
        shutil.copytree(app_assets, assets, dirs_exist_ok=True)
    gen = os.path.join(t, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml')]
    for d in ([app_res] if os.path.isdir(app_res) else []) + res_dirs:
        cmd += ['-S', d]
    cmd += ['-A', assets, '-I', FRAMEWORK, '-I', extras_apk(), '-J', gen, '--output-text-symbols', res_root,
            '-F', os.path.join(t, 'app.ap_')]
    run = subprocess.run(cmd, capture_output=True, text=True)
    if run.returncode != 0:
        sys.exit('aapt failed:\n' + run.stderr)
    table = read_symbols(os.path.join(res_root, 'R.txt'))
    for package, r_txt in libraries:
        # A library R that the sources hold themselves (with pinned ids) is not written again.
        own = os.path.join(base, 'src', 'main', 'java', *package.split('.'), 'R.java')
        if package != APP_PACKAGE and package not in R_ALIASES and not os.path.exists(own):
            write_r(package, read_symbols(r_txt).keys(), table, gen)
    for package in R_ALIASES:
        write_r(package, table.keys(), table, gen)


main()
