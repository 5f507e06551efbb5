#!/usr/bin/env python3
"""Build step run by Maven (exec-maven-plugin) in generate-sources.

Maven copies each AAR into target/aar in initialize. Debian's aapt (v1, API 29
framework) cannot read some newer resource syntax, so this step:
  1. unpacks each AAR's classes.jar into target/classes, where javac and the tests find them;
  2. copies each AAR's res/ with the rewrites aapt v1 needs;
  3. runs aapt once for the app and every library package: R.java sources and the resource APK;
  4. adds the android:lStar attr to each ColorStateListItem styleable that AppCompat reads;
  5. writes the test_config.properties that points Robolectric at the manifest and resources.
Usage: resources.py TARGET_DIR
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR_ID = 0x01010647


def unpack_aar(aar, res_root, classes_dir):
    """Extracts an AAR's classes into classes_dir and its res/ (less -v31 and up) into
    res_root/<name>; returns the AAR's package and its res folder, if any."""
    name = os.path.basename(aar)[:-len('.aar')]
    package, res_dir = None, None
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                with z.open(entry) as jar, zipfile.ZipFile(jar) as inner:
                    inner.extractall(classes_dir)
            elif entry == 'AndroidManifest.xml':
                package = re.search(r'package="([^"]+)"', z.read(entry).decode()).group(1)
            elif entry.startswith('res/') and not entry.endswith('/'):
                version = re.search(r'-v(\d+)', entry.split('/')[1])
                if version and int(version.group(1)) >= 31:
                    continue
                res_dir = os.path.join(res_root, name)
                path = os.path.join(res_dir, entry[len('res/'):])
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as out:
                    out.write(z.read(entry))
    return package, res_dir


def rewrite_values(text, macros):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(match):
        body = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', match.group(0))
        body = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', body)
        return re.sub(r'\s*<attr name="android:lStar"\s*/>', '', body)

    text = re.sub(r'<declare-styleable.*?</declare-styleable>', styleable, text, flags=re.S)
    for name, value in macros.items():
        text = text.replace('@macro/' + name, value)
    return text


def rewrite_res(res_dir):
    values = glob.glob(os.path.join(res_dir, 'values*', '*.xml'))
    macros = {}
    for path in values:
        with open(path, encoding='utf-8') as f:
            for name, value in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', f.read(), re.S):
                macros[name] = value.strip()
    for path in glob.glob(os.path.join(res_dir, '*', '*.xml')):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        if path in values:
            text = rewrite_values(text, macros)
        else:
            text = text.replace('"@id/', '"@+id/')
            for name, value in macros.items():
                text = text.replace('@macro/' + name, value)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


def add_lstar(r_java):
    """Adds android:lStar to ColorStateListItem in id order and shifts the later indexes."""
    with open(r_java, encoding='utf-8') as f:
        text = f.read()
    match = re.search(r'public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};', text)
    if not match:
        return
    ids = [int(v.strip(), 16) for v in match.group(1).split(',') if v.strip()]
    if LSTAR_ID in ids:
        return
    position = sum(1 for v in ids if v < LSTAR_ID)
    ids.insert(position, LSTAR_ID)
    array = ', '.join('0x%08x' % v for v in ids)
    text = text[:match.start(1)] + '\n            ' + array + '\n        ' + text[match.end(1):]

    def shift(index):
        value = int(index.group(2))
        return index.group(1) + str(value + 1 if value >= position else value) + ';'

    text = re.sub(r'(public static final int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, text)
    text = text.replace('public static final int[] ColorStateListItem',
                        'public static final int ColorStateListItem_android_lStar = %d;\n'
                        '        public static final int[] ColorStateListItem' % position, 1)
    with open(r_java, 'w', encoding='utf-8') as f:
        f.write(text)


def main():
    target = os.path.abspath(sys.argv[1])
    basedir = os.path.dirname(target)
    manifest = os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml')
    app_res = os.path.join(basedir, 'src', 'main', 'res')
    res_root = os.path.join(target, 'aar-res')
    r_sources = os.path.join(target, 'generated-sources', 'r')
    assets = os.path.join(target, 'assets')
    resource_apk = os.path.join(target, 'resources.ap_')
    inputs = [manifest] + glob.glob(os.path.join(app_res, '**'), recursive=True) \
        + glob.glob(os.path.join(target, 'aar', '*.aar'))
    if os.path.exists(resource_apk) and os.path.exists(os.path.join(r_sources, 'com')) and \
            max(os.path.getmtime(p) for p in inputs) < os.path.getmtime(resource_apk):
        return
    for path in (res_root, r_sources):
        shutil.rmtree(path, ignore_errors=True)
    for path in (r_sources, assets):
        os.makedirs(path, exist_ok=True)

    packages, res_dirs = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aar', '*.aar'))):
        package, res_dir = unpack_aar(aar, res_root, os.path.join(target, 'classes'))
        if package:
            packages.append(package)
        if res_dir:
            rewrite_res(res_dir)
            res_dirs.append(res_dir)

    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
               '-M', manifest, '-I', FRAMEWORK, '-J', r_sources, '-F', resource_apk,
               '-A', assets, '--extra-packages', ':'.join(sorted(set(packages)))]
    for res_dir in [app_res] + res_dirs:
        command += ['-S', res_dir]
    if subprocess.run(command).returncode:
        sys.exit('aapt failed')
    for r_java in glob.glob(os.path.join(r_sources, '**', 'R.java'), recursive=True):
        add_lstar(r_java)

    config_dir = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config_dir, exist_ok=True)
    with open(os.path.join(config_dir, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % resource_apk)
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=com.wellerex.todolistandlinksaver\n')


if __name__ == '__main__':
    main()
