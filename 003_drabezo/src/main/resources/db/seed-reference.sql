-- Reference data (drabezo database): religions, places, contact and mobile look-ups, SHS tracks and
-- strands, media types, slides, states, guest links, user groups and their links. Loaded by
-- scripts/db after seed.sql. The code's constants: city "000775", province "038", country "PHL".

INSERT INTO religion (code, name, added_by) VALUES
('00001', 'Roman Catholic', 'SYSTEM'), ('00002', 'Islam', 'SYSTEM'),
('00003', 'Iglesia ni Cristo', 'SYSTEM'), ('00004', 'Born Again Christian', 'SYSTEM');

INSERT INTO region (code, name, description) VALUES
('13', 'NCR', 'National Capital Region'), ('07', 'Region VII', 'Central Visayas');
INSERT INTO province (code, region_code, name) VALUES
('038', '13', 'Metro Manila'), ('022', '07', 'Cebu');
INSERT INTO city (code, name, province_code) VALUES
('000775', 'Manila', '038'), ('000776', 'Quezon City', '038'), ('000310', 'Cebu City', '022');
INSERT INTO barangay (code, city_code, name) VALUES
('0007750001', '000775', 'Ermita'), ('0007750002', '000775', 'Malate'), ('0003100001', '000310', 'Lahug');
INSERT INTO country (code, name, citizenship, iso_alpha2_code, iso_alpha3_code, iso_numeric_code) VALUES
('PHL', 'Philippines', 'Filipino', 'PH', 'PHL', '608'), ('JPN', 'Japan', 'Japanese', 'JP', 'JPN', '392');
INSERT INTO state (code, name) VALUES ('CA', 'California'), ('HI', 'Hawaii');
INSERT INTO address_type (code, name) VALUES ('01', 'RESIDENT'), ('02', 'BUSINESS');

INSERT INTO contact_relationship (name) VALUES ('FATHER'), ('MOTHER'), ('GUARDIAN');
INSERT INTO mobile_provider (prefix, network) VALUES ('0917', 'GLOBE'), ('0918', 'SMART'), ('0991', 'DITO');

INSERT INTO shs_track (code, name) VALUES ('01', 'Academic'), ('02', 'Technical-Vocational-Livelihood');
INSERT INTO shs_strand (code, shs_track_code, label, description) VALUES
('01', '01', 'STEM', 'Science, Technology, Engineering and Mathematics'),
('02', '01', 'ABM', 'Accountancy, Business and Management'),
('03', '02', 'ICT', 'Information and Communications Technology');

INSERT INTO media_type (code, name, icon) VALUES ('01', 'ID PICTURE', 'fa-id-badge'), ('02', 'SIGNATURE', 'fa-signature');
INSERT INTO slide (code, action, label, title, content) VALUES
('01', 'REG', 'Register', 'Welcome', 'Create your account to receive news and updates.'),
('02', 'GHL', 'Log in', 'Already registered?', 'Log in to see your notifications.');
INSERT INTO link_guest (link_code, seq) VALUES ('GHL', 1), ('GH', 2);

-- user groups (001): codes 0 and 1 are the guest and admin groups that getUserGroupList(true) drops
INSERT INTO user_group (code, name) VALUES
('0', 'GUEST'), ('1', 'ADMIN'), ('2', 'STUDENT'), ('3', 'PARENT'), ('4', 'TEACHER'), ('5', 'STAFF');
INSERT INTO user_subgroup (code, user_group_code, parent_subgroup_code, name) VALUES
('01', '2', '', 'GRADE 11'), ('02', '2', '01', 'GRADE 11 - STEM');
INSERT INTO user_group_link (user_group_code, link_code) VALUES ('1', '001'), ('1', '002'), ('2', 'UH');
-- "S001" is the user code UserLinkDAO's main looks up
INSERT INTO user_link (user_code, link_code, is_tile_main_menu) VALUES
('S001', 'UH', 1), ('S001', '001', 0), ('000000000001', '001', 1);
