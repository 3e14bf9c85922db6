"""Rewrites an AAR's resources into the form Debian's aapt (aapt1) reads: <id name=x/> becomes
<item type="id" name=x/>, an attr named twice in one declare-styleable is kept once, a framework
attr gets no format of its own, and a layout's @id/ may name an id defined further down."""
import re, sys, pathlib

for f in pathlib.Path(sys.argv[1]).glob('values*/*.xml'):
    s = f.read_text(encoding='utf-8')
    t = re.sub(r'<id name=', '<item type="id" name=', s)

    def dedupe(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr name="([^"]+)"\s*/>', line)
            if a and a.group(1) in seen:
                continue
            if a:
                seen.add(a.group(1))
            out.append(line)
        return '\n'.join(out)

    t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', t)
    t = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, t, flags=re.S)
    if t != s:
        f.write_text(t, encoding='utf-8')

for f in pathlib.Path(sys.argv[1]).glob('layout*/*.xml'):
    s = f.read_text(encoding='utf-8')
    t = s.replace('"@id/', '"@+id/')
    if t != s:
        f.write_text(t, encoding='utf-8')
