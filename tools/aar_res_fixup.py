#!/usr/bin/env python3
"""Copies the res/ folders of the unpacked AARs, rewritten for Debian's aapt (aapt1, framework API 29).
usage: aar_res_fixup.py AAR_DIR OUT_DIR   (AAR_DIR/<aar>/res/** -> OUT_DIR/<aar>/res/**)
- <id name="x"/> becomes <item type="id" name="x"/>; "@id/x" in other files becomes "@+id/x"
- <macro name="m">v</macro> (aapt2 only) is dropped and every @macro/m is replaced by v
- a <dimen> given as a fraction becomes an <item> of format fraction
- folders for API levels above 29 are left out
- attrs newer than API 29 (android:lStar) leave the styleables; android: attrs lose their format"""
import glob, os, re, shutil, sys
aar_dir, out_dir = sys.argv[1], sys.argv[2]
def api(f):
    m = re.search(r'-v(\d+)(?:-|$)', os.path.basename(os.path.dirname(f)))
    return int(m.group(1)) if m else 0
# folders for API levels above 29 name framework resources that aapt's framework lacks: left out
files = [f for f in glob.glob(os.path.join(aar_dir, '*', 'res', '**'), recursive=True) if os.path.isfile(f) and api(f) <= 29]
macros = {}
for f in files:
    if f.endswith('.xml') and os.path.basename(os.path.dirname(f)).startswith('values'):
        for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
def inline(v, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: inline(macros.get(m.group(1), '@null'), depth + 1) if depth < 5 else '@null', v)
for f in files:
    out = os.path.join(out_dir, os.path.relpath(f, aar_dir))
    os.makedirs(os.path.dirname(out), exist_ok=True)
    if not f.endswith('.xml'):
        shutil.copyfile(f, out); continue
    t = inline(open(f, encoding='utf-8').read())
    if os.path.basename(os.path.dirname(f)).startswith('values'):
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
        t = re.sub(r'\s*<macro\s+name="[^"]+"\s*>[^<]*</macro>', '', t)
        t = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', t)
        t = re.sub(r'<dimen\s+name="([^"]+)"\s*>([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
        t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', t)
        t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', t)
    else:
        t = t.replace('"@id/', '"@+id/')
    open(out, 'w', encoding='utf-8').write(t)
