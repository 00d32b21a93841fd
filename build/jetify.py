#!/usr/bin/env python3
# Run by build/prepare.sh on SmartRefreshLayout's classes.jar: rewrites its class files' references to the
# pre-AndroidX support library into their AndroidX names (what Gradle's Jetifier does). SmartRefreshLayout
# 2.x (io.github.scwang90:refresh-layout-kernel) is built against the support library and relies on it.
# Only the names in MAP are touched; a jar without them is left as it was.
import re
import struct
import sys
import zipfile

MAP = {
    'android/support/annotation/': 'androidx/annotation/',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}
# A package prefix (ending in /) matches any class in it; a class name matches itself and its nested classes.
PATTERN = re.compile('|'.join(
    re.escape(k) + ('' if k.endswith('/') else r'(?=[;$<]|$)')
    for k in sorted(MAP, key=len, reverse=True)).encode())


def replace(m):
    s = m.group(0).decode()
    return MAP[s].encode()


def rewrite_class(data):
    """Rewrites the Utf8 entries of a class file's constant pool; returns None when nothing changed."""
    count = struct.unpack('>H', data[8:10])[0]
    out = [data[:10]]
    pos = 10
    changed = False
    i = 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            new = PATTERN.sub(replace, text)
            if new != text:
                changed = True
            out.append(bytes([1]) + struct.pack('>H', len(new)) + new)
            pos += 3 + n
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2,
                    17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b''.join(out) if changed else None


def jetify(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    changed = False
    result = []
    for info, data in entries:
        if info.filename.endswith('.class'):
            new = rewrite_class(data)
            if new is not None:
                data = new
                changed = True
        result.append((info, data))
    if changed:
        with zipfile.ZipFile(path, 'w', zipfile.ZIP_DEFLATED) as z:
            for info, data in result:
                z.writestr(info, data)


if __name__ == '__main__':
    for jar in sys.argv[1:]:
        jetify(jar)
